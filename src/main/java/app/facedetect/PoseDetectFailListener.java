/*
 * Pose-detect failure listener that only logs the failure code and both messages; it changes no
 * session state.
 */
package app.facedetect;

import app.util.Logger;

public class PoseDetectFailListener implements AddressDisplayHelper.PoseDetectListener {
    public final DetectSession detector;

    public PoseDetectFailListener(DetectSession detectSession) {
        this.detector = detectSession;
    }

    public void onFailed(int i, String str, String str2) {
        Logger.error("FaceDetect", "YTPoseDetectInterface.poseDetect.onFailed: " + i + ";" + str + ";" + str2);
    }
}
