/*
 * Receives the asynchronous runner's result, casts it to action-reference data and hands it to the
 * stored callback.
 */
package app.facedetect;

import com.tencent.youtu.ytposedetect.data.YTActRefData;

import detect.ActRefCallback;
import liveness.AsyncRunner;
import app.util.Logger;

public class BestImageListener implements AsyncRunner.Callback {
    public final ActRefCallback callback;

    public BestImageListener(DetectSession detectSession, ActRefCallback actRefCallback) {
        this.callback = actRefCallback;
    }

    public void onResult(Object obj) {
        // The cast throws ClassCastException if the runner ever delivers another type.
        YTActRefData yTActRefData = (YTActRefData) obj;
        Logger.debug("FaceDetect", "pushBackupData success,get bestImages!");
        this.callback.onActRefData(yTActRefData);
    }
}
