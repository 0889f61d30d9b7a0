/*
 * Stand-in for YTAGReflectLiveCheckJNIInterface (com.tencent.youtu.ytagreflectlivecheck.jni,
 * Tencent YouTu light-reflection liveness bundled with the face-verify SDK), a plain stand-in for
 * the native interface, written from the app's callers: only its log is used.
 */
package com.tencent.youtu.ytagreflectlivecheck.jni;

import android.util.Log;

public class YTAGReflectLiveCheckJNIInterface {

    private YTAGReflectLiveCheckJNIInterface() {
    }

    public static void nativeLog(String tag, String msg) {
        Log.d(tag, msg);
    }
}
