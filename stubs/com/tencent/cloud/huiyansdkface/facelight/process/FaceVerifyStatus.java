/*
 * Stand-in for FaceVerifyStatus (com.tencent.cloud.huiyansdkface.facelight.process, Tencent cloud
 * face-verify SDK), a plain stand-in written from the app's callers: the verification modes.
 */
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {

    public enum Mode {
        /** Light (colour reflection) liveness. */
        REFLECTION,
        /** Action liveness. */
        ACT,
        /** Graded: the server picks the liveness type. */
        GRADE
    }
}
