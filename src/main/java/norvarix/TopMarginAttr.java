/*
 * Vertical attribute with flag bit 64 that sets the top margin, skipping views whose layout params
 * have no margins.
 */
package norvarix;

import android.view.View;
import android.view.ViewGroup;

public class TopMarginAttr extends AutoAttr {
    public TopMarginAttr(int pxValue, int baseWidth, int defaultMask) {
        super(pxValue, baseWidth, defaultMask);
    }

    @Override
    public int getFlag() {
        return 64;
    }

    @Override
    public boolean isHorizontal() {
        return false;
    }

    @Override
    public void applyValue(View view, int pxVal) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
            return;
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = pxVal;
    }
}
