/*
 * Vertical attribute with flag bit 32768 that sets the view's minimum height; any exception from
 * the setter is swallowed.
 */
package norvarix;

import android.view.View;

public class MinHeightAttr extends AutoAttr {
    public MinHeightAttr(int pxValue, int baseWidth, int defaultMask) {
        super(pxValue, baseWidth, defaultMask);
    }

    @Override
    public int getFlag() {
        return 32768;
    }

    @Override
    public boolean isHorizontal() {
        return false;
    }

    @Override
    public void applyValue(View view, int pxVal) {
        try {
            view.setMinimumHeight(pxVal);
        } catch (Exception ignored) {
        }
    }

}
