/*
 * Stand-in for BannerUtils (com.zhpan.bannerview.utils, BannerViewPager v3), which no registry
 * serves here. Written from the app's callers.
 */
package com.zhpan.bannerview.utils;

import android.content.res.Resources;

public class BannerUtils {

    private BannerUtils() {
    }

    /** Converts dp to pixels with the system display density, rounding to nearest. */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
