/*
 * Stand-in for CodeUtils (com.uuzuche.lib_zxing.activity, ZXingLite / lib_zxing), which no registry
 * serves here. Written from the app's callers: the scan-result callback type and the torch switch
 * of the camera the open CaptureFragment uses.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public class CodeUtils {

    private CodeUtils() {
    }

    /** Turns the torch of the scanning camera on or off; does nothing while no camera is open. */
    public static void isLightEnable(boolean isEnable) {
        CaptureFragment.setTorch(isEnable);
    }

    /** Told the outcome of a scan. */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
