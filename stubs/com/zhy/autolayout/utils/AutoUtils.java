/*
 * Stand-in for AutoUtils (com.zhy.autolayout.utils, hongyangAndroid AutoLayout), which no registry
 * serves here. Written from the app's callers: scales a size given in design pixels to screen
 * pixels, using the design size AutoLayoutConifg holds.
 */
package com.zhy.autolayout.utils;

import com.zhy.autolayout.config.AutoLayoutConifg;

public class AutoUtils {

    private AutoUtils() {
    }

    /** Scales by width and rounds up when the division leaves a remainder. */
    public static int getPercentWidthSizeBigger(int val) {
        AutoLayoutConifg c = AutoLayoutConifg.getInstance();
        if (!c.isInitialized() || c.getDesignWidth() <= 0) {
            return val;
        }
        long res = (long) val * c.getScreenWidth();
        if (res % c.getDesignWidth() == 0) {
            return (int) (res / c.getDesignWidth());
        }
        return (int) (res / c.getDesignWidth() + 1);
    }
}
