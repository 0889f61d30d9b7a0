/*
 * Stand-in for YTAGReflectLiveCheckInterface (com.tencent.youtu.ytagreflectlivecheck, Tencent YouTu
 * light-reflection liveness bundled with the face-verify SDK), a plain stand-in written from the
 * app's callers. The SDK's own build shortens its static state to letters and the tree reads it by
 * those letters, so they are kept: a the check mode, e the SDK version text sent with a
 * light-style request, f how many light values arrived, g the timer waiting for a light value,
 * i the listener waiting for the light-style request; type a is the check's callback. There is no
 * native check here: cancel() stops the waiting timer and drops the listener, releaseModel() drops
 * nothing.
 */
package com.tencent.youtu.ytagreflectlivecheck;

import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.LiveStyleReq;

import java.util.Timer;

public class YTAGReflectLiveCheckInterface {

    public static int a;
    public static String e = "";
    public static int f;
    public static Timer g;
    public static LiveStyleListener i;

    private YTAGReflectLiveCheckInterface() {
    }

    /** Callback of a light-liveness check. */
    public interface a {
    }

    /** Told the light-style request once a light value is known. */
    public interface LiveStyleListener {
        void b(LiveStyleReq request);
    }

    public static synchronized void cancel() {
        if (g != null) {
            g.cancel();
            g = null;
        }
        i = null;
        f = 0;
    }

    public static void releaseModel() {
    }
}
