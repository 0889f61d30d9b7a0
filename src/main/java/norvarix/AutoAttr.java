/*
 * Base for layout attributes that rescale a design-time pixel value to the current screen and
 * write it onto a view. Each subclass supplies one flag bit, whether its dimension is horizontal,
 * and how to store the result; apply picks the scaling from the two flag masks, then calls
 * applyValue.
 */
package norvarix;

import android.view.View;

import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zhy.autolayout.utils.AutoUtils;

public abstract class AutoAttr {
    /**
     * Mask checked against getFlag(); a set bit forces width-based scaling through
     * computeAutoSize.
     */
    public int baseWidth;
    /**
     * Second mask; its bit set while baseWidth's is clear selects height-based scaling.
     */
    public int defaultMask;
    public int pxValue;


    public AutoAttr(int pxValue, int baseWidth, int defaultMask) {
        this.pxValue = pxValue;
        this.baseWidth = baseWidth;
        this.defaultMask = defaultMask;
    }

    public abstract int getFlag();

    public abstract boolean isHorizontal();

    public abstract void applyValue(View view, int pxVal);

    public void apply(View view) {

        Object object = view.getTag();
        if (object == null || !object.toString().equals("auto")) {

        }

        int pxVal = pxValue;

        // With the flag in neither mask, the axis decides: horizontal attributes use
        // computeAutoSize, vertical ones computeScaledSize.
        if (hasNoFlags()) {//没有标识
            if (isHorizontal()) {
                pxVal = computeAutoSize();
            } else {
                pxVal = computeScaledSize();
            }
        } else if (hasFlag(baseWidth, getFlag())) {
            pxVal = computeAutoSize();
        } else {
            pxVal = computeScaledSize();
        }
        if (pxVal > 0) {
            pxVal = Math.max(pxVal, 1);
        }
        applyValue(view, pxVal);
    }

    public int computeScaledSize() {
        // 按比例换算，有余数时向上取整
        int val = pxValue * AutoLayoutConifg.getInstance().getScreenHeight();
        if ((val % AutoLayoutConifg.getInstance().getDesignHeight()) == 0) {
            val = val / AutoLayoutConifg.getInstance().getDesignHeight();
        } else {
            val = val / AutoLayoutConifg.getInstance().getDesignHeight() + 1;
        }
        return val;
    }

    public int computeAutoSize() {
        return AutoUtils.getPercentWidthSizeBigger(pxValue);
    }

    public boolean hasFlag(int baseWidth, int pos) {
        // True when any bit of pos is set in the mask, e.g. mask 3 with flag 2.
        return (baseWidth & pos) != 0;
    }

    public boolean hasNoFlags() {
        return !hasFlag(defaultMask, getFlag()) && !hasFlag(baseWidth, getFlag());
    }

    @Override
    public String toString() {
        return "AutoAttr{" +
                "pxVal=" + pxValue +
                ", baseWidth=" + hasFlag(baseWidth, getFlag()) +
                ", defaultBaseWidth=" + isHorizontal() +
                '}';
    }
}
