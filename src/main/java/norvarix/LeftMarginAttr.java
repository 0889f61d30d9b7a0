/*
 * Horizontal attribute with flag bit 32 that sets the left margin, skipping views whose layout
 * params have no margins.
 */
package norvarix;

import android.view.View;
import android.view.ViewGroup;

public class LeftMarginAttr extends AutoAttr {
    public LeftMarginAttr(int pxValue, int baseWidth, int defaultMask) {
        super(pxValue, baseWidth, defaultMask);
    }

    @Override
    public int getFlag() {
        return 32;
    }

    @Override
    public boolean isHorizontal() {
        return true;
    }

    @Override
    public void applyValue(View view, int pxVal) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
            return;
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = pxVal;
    }
}
