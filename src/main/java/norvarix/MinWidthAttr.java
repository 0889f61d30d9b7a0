/*
 * Horizontal attribute with flag bit 8192 that sets the view's minimum width from the scaled
 * value.
 */
package norvarix;

import android.view.View;

public class MinWidthAttr extends AutoAttr {
    public MinWidthAttr(int pxValue, int baseWidth, int defaultMask) {
        super(pxValue, baseWidth, defaultMask);
    }

    @Override
    public int getFlag() {
        return 8192;
    }

    @Override
    public boolean isHorizontal() {
        return true;
    }

    @Override
    public void applyValue(View view, int pxVal) {
        view.setMinimumWidth(pxVal);
    }
}
