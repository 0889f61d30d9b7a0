/*
 * Padding attribute with two behaviours chosen by mode. Mode 0 uses flag bit 8, counts as vertical
 * and sets all four paddings. Every other mode uses bit 2048, counts as horizontal and sets only
 * the right padding, keeping the other three.
 */
package norvarix;

import android.view.View;

public class PaddingAttr extends AutoAttr {
    public final int mode;

    public PaddingAttr(int pxValue, int baseWidth, int defaultMask, int mode) {
        super(pxValue, baseWidth, defaultMask);
        this.mode = mode;
    }

    @Override
    public int getFlag() {
        switch (mode) {
            case 0:
                return 8;
            default:
                return 2048;
        }
    }

    @Override
    public boolean isHorizontal() {
        switch (mode) {
            case 0:
                return false;
            default:
                return true;
        }
    }


    @Override
    public void applyValue(View view, int pxVal) {
        switch (mode) {
            case 0:
                view.setPadding(pxVal, pxVal, pxVal, pxVal);
                break;
            default:
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), pxVal, view.getPaddingBottom());
                break;
        }
    }

    @Override
    public void apply(View view) {
        switch (mode) {
            case 0:
                // With the flag in neither mask, mode 0 scales left and right by width and top and
                // bottom by height rather than using one value for all sides.
                if (hasNoFlags()) {//没有标识
                    //同时适配竖向布局和横向布局
                    int leftRight = computeAutoSize();
                    int topBottom = computeScaledSize();
                    view.setPadding(leftRight, topBottom, leftRight, topBottom);
                } else {
                    super.apply(view);
                }
                break;
            case 1:
            default:
                // Other modes take the base class path, which picks the scaling from the masks and
                // then calls applyValue.
                super.apply(view);
                break;
        }


    }
}
