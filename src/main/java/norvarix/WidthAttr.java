/*
 * Horizontal attribute with flag bit 1 that writes the scaled value into the layout params width.
 */
package norvarix;

import android.view.View;

public class WidthAttr extends AutoAttr {
    public WidthAttr(int pxValue, int baseWidth, int defaultMask) {
        super(pxValue, baseWidth, defaultMask);
    }

    @Override
    public int getFlag() {
        return 1;
    }

    @Override
    public boolean isHorizontal() {
        return true;
    }

    @Override
    public void applyValue(View view, int pxVal) {
        view.getLayoutParams().width = pxVal;
    }

}
