/*
 * Stand-in for TuringFaceBuilder (com.tencent.turingcam, Tencent Turing camera-security SDK used by
 * the face SDK), a plain stand-in written from the app's callers: the settings TuringFaceDefender
 * is started with.
 */
package com.tencent.turingcam;

import android.content.Context;

public class TuringFaceBuilder {

    private Context context;

    private TuringFaceBuilder() {
    }

    public static TuringFaceBuilder build() {
        return new TuringFaceBuilder();
    }

    public TuringFaceBuilder setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        return this;
    }

    Context getContext() {
        return context;
    }
}
