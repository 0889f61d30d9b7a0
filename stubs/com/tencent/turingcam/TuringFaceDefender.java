/*
 * Stand-in for TuringFaceDefender (com.tencent.turingcam, Tencent Turing camera-security SDK used by
 * the face SDK), a plain stand-in written from the app's callers. There is no Turing security
 * engine here: init() does not start one and answers with an error code.
 */
package com.tencent.turingcam;

import android.util.Log;

public class TuringFaceDefender {

    /** Returned by init: the engine is not available. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private TuringFaceDefender() {
    }

    public static int init(TuringFaceBuilder builder) {
        Log.w("TuringFaceDefender", "init: Turing SDK not available");
        return ERROR_NOT_AVAILABLE;
    }
}
