/*
 * Horizontal attribute with flag bit 128 that writes the scaled value to the right margin, and
 * does nothing when the layout params carry no margins.
 */
package norvarix;

import android.view.View;
import android.view.ViewGroup;

public class RightMarginAttr extends AutoAttr {
    public RightMarginAttr(int pxValue, int baseWidth, int defaultMask) {
        super(pxValue, baseWidth, defaultMask);
    }

    @Override
    public int getFlag() {
        return 128;
    }

    @Override
    public boolean isHorizontal() {
        return true;
    }

    @Override
    public void applyValue(View view, int pxVal) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
            return;
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = pxVal;
    }
}
