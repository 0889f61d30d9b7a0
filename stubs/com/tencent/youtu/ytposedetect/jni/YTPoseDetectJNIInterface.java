/*
 * Stand-in for YTPoseDetectJNIInterface (com.tencent.youtu.ytposedetect.jni, Tencent YouTu pose
 * detection bundled with the face-verify SDK), a plain stand-in for the native interface, written
 * from the app's callers. There is no native library here: nothing is detected, no frames are kept
 * (an empty frame list) and no action data exists (null).
 */
package com.tencent.youtu.ytposedetect.jni;

import android.util.Log;

import com.tencent.youtu.ytposedetect.data.YTActRefData;

public class YTPoseDetectJNIInterface {

    private YTPoseDetectJNIInterface() {
    }

    public static void nativeLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** The frames kept for the result; none here. */
    public static byte[][] getFrameList() {
        return new byte[0][];
    }

    /** The action-reflection data for the parameters; none here. */
    public static YTActRefData getActionReflectData(String param) {
        return null;
    }

    public static void resetDetect() {
    }

    public static void releaseAll() {
    }
}
