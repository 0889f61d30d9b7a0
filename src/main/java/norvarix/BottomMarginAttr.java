/*
 * Vertical attribute with flag bit 256 that writes the scaled value to the bottom margin, and does
 * nothing when the view's layout params carry no margins.
 */
package norvarix;

import android.view.View;
import android.view.ViewGroup;

public class BottomMarginAttr extends AutoAttr {
    public BottomMarginAttr(int pxValue, int baseWidth, int defaultMask) {
        super(pxValue, baseWidth, defaultMask);
    }

    @Override
    public int getFlag() {
        return 256;
    }

    @Override
    public boolean isHorizontal() {
        return false;
    }

    @Override
    public void applyValue(View view, int pxVal) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
            return;
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = pxVal;
    }
}
