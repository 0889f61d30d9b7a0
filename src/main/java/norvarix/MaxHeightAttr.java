/*
 * The mode picks both the flag bit and the target: mode 0 (bit 65536) sets a maximum height
 * through reflection, mode 1 (bit 4096) sets bottom padding, and any other mode (bit 1024) sets
 * top padding. Every mode counts as vertical.
 */
package norvarix;

import android.view.View;

import java.lang.reflect.Method;

public class MaxHeightAttr extends AutoAttr {
    public final int mode;

    public MaxHeightAttr(int pxValue, int baseWidth, int defaultMask, int mode) {
        super(pxValue, baseWidth, defaultMask);
        this.mode = mode;
    }

    @Override
    public int getFlag() {
        switch (mode) {
            case 0:
                return 65536;
            case 1:
                return 4096;
            default:
                return 1024;
        }
    }

    @Override
    public boolean isHorizontal() {
        return false;
    }

    @Override
    public void applyValue(View view, int pxVal) {
        switch (mode) {
            case 1: {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), pxVal);
                break;
            }
            case 0: {
                try {
                    // getMethod finds only a public setMaxHeight(int); views without one throw
                    // here and stay unchanged, because the exception is ignored.
                    Method setMaxHeight = view.getClass().getMethod("setMaxHeight", Integer.TYPE);
                    setMaxHeight.invoke(view, pxVal);
                } catch (Exception ignored) {
                }
                break;
            }
            default: {
                view.setPadding(view.getPaddingLeft(), pxVal, view.getPaddingRight(), view.getPaddingBottom());
                break;
            }
        }
    }
}
