/*
 * Tears down detection: stops an active pose-detect run, drops one reference from the shared
 * native init count and releases all native resources at zero, then cancels and unloads the
 * reflect live-check model and clears the session's detect handle.
 */
package app.facedetect;

import com.tencent.youtu.ytagreflectlivecheck.YTAGReflectLiveCheckInterface;
import com.tencent.youtu.ytposedetect.jni.YTPoseDetectJNIInterface;

public class StopDetectTask implements Runnable {
    public final DetectSession detector;

    public StopDetectTask(DetectSession detectSession) {
        this.detector = detectSession;
    }

    public void run() {
        PoseDetectState state = AddressDisplayHelper.detectState;
        // Stopping happens only for an active state; the inner check rereads the static field
        // before clearing it.
        if (state != null && state.active) {
            YTPoseDetectJNIInterface.nativeLog("r", "[YTPoseDetectInterface.stop] ---");
            PoseDetectState current = AddressDisplayHelper.detectState;
            if (current != null && current.active) {
                current.active = false;
                YTPoseDetectJNIInterface.resetDetect();
            }
            AddressDisplayHelper.detectStarted = false;
        }
        YTPoseDetectJNIInterface.nativeLog("r", "[YTFacePreviewInterface.finalize] ---");
        int i = AddressDisplayHelper.initCount - 1;
        AddressDisplayHelper.initCount = i;
        // release native resources once the last user is gone
        if (i <= 0) {
            YTPoseDetectJNIInterface.releaseAll();
            // Clamping to zero stops extra calls from driving the count negative: a count of 0
            // becomes -1, triggers release again, then resets to 0.
            AddressDisplayHelper.initCount = 0;
        }
        YTAGReflectLiveCheckInterface.cancel();
        YTAGReflectLiveCheckInterface.releaseModel();
        DetectSession detectSession = this.detector;
        if (detectSession.detectHandle != null) {
            detectSession.detectHandle = null;
        }
    }
}
