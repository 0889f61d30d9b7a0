/*
 * Vertical attribute with flag bit 2 that writes the scaled value straight into the layout params
 * height.
 */
package norvarix;

import android.view.View;

public class HeightAttr extends AutoAttr {
    public HeightAttr(int pxValue, int baseWidth, int defaultMask) {
        super(pxValue, baseWidth, defaultMask);
    }

    @Override
    public int getFlag() {
        return 2;
    }

    @Override
    public boolean isHorizontal() {
        return false;
    }

    @Override
    public void applyValue(View view, int pxVal) {
        view.getLayoutParams().height = pxVal;
    }

}
