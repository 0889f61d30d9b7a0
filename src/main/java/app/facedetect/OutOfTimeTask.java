/*
 * Runnable that logs the timeout and moves the shared session's status handler into the
 * out-of-time state.
 */
package app.facedetect;

import app.util.Logger;

public class OutOfTimeTask implements Runnable {
    public final DetectSession detector;

    public OutOfTimeTask(DetectSession detectSession) {
        this.detector = detectSession;
    }

    public void run() {
        Logger.info("FaceDetect", "finish report out of time, set current Status OUTOFTIME");
        // 7 is the out-of-time status
        this.detector.statusHandler.setStatus(7);
    }
}
