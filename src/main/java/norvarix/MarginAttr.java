/*
 * Sets all four margins from one design value, under flag bit 16. apply returns early unless the
 * layout params support margins. With the flag in neither mask it scales left and right by width
 * and top and bottom by height; otherwise it takes the base class path and applyValue writes one
 * value to every side.
 */
package norvarix;

import android.view.View;
import android.view.ViewGroup;

public class MarginAttr extends AutoAttr {

    public MarginAttr(int pxValue, int baseWidth, int defaultMask) {
        super(pxValue, baseWidth, defaultMask);
    }

    @Override
    public int getFlag() {
        return 16;
    }

    @Override
    public boolean isHorizontal() {
        return false;
    }

    @Override
    public void applyValue(View view, int pxVal) {
        // The unchecked cast relies on apply having confirmed MarginLayoutParams first.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.bottomMargin = pxVal;
        layoutParams.topMargin = pxVal;
        layoutParams.rightMargin = pxVal;
        layoutParams.leftMargin = pxVal;
    }


    @Override
    public void apply(View view) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
            return;
        if (hasNoFlags()) {//没有标识
            //同时适配竖向布局和横向布局
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.leftMargin = layoutParams.rightMargin = computeAutoSize();//同时设置两个
            layoutParams.topMargin = layoutParams.bottomMargin = computeScaledSize();//同时设置两个
        } else {
            super.apply(view);
        }

    }
}
