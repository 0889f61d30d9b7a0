/*
 * Stand-in for YTFaceTracker (com.tencent.youtu.liveness, Tencent YouTu face tracker bundled with
 * the face-verify SDK), a plain stand-in written from the app's callers. There is no native tracker
 * here; only the type of a tracked face is needed.
 */
package com.tencent.youtu.liveness;

public class YTFaceTracker {

    /** One face found in a frame: its shape as x,y pairs. */
    public static class TrackedFace {
        public float[] faceShape;
    }
}
