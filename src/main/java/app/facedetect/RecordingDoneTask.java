/*
 * Reacts to the end of a recording for the owner's detector. For types containing "2" at stage 2
 * it advances the action handler once, and for type "1" it may advance the silent step.
 */
package app.facedetect;

import app.util.Logger;

/*
     任务: 开启录制后的回调操作
     所属: PoseDetectFailListener
 */
public class RecordingDoneTask implements Runnable {
    private static final String TAG = "FaceDetect";

    public final PoseDetectFailListener owner;

    public RecordingDoneTask(PoseDetectFailListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Logger.verbose(TAG, "onRecordingDone");
        if (owner.detector.type.contains("2")) {
            if (owner.detector.actHandler.stage == 2) {
                // 只处理检测类
                if (owner.detector.firstActPassed && !owner.detector.firstActRecordingDone) {
                    // 一阶段的那个Recording结束了
                    Logger.debug(TAG, "first act onRecordingDone");
                    owner.detector.firstActRecordingDone = true;
                    return;
                }

                // This guards against advancing twice when the ActResultTask countdown has already
                // fired.
                if (owner.detector.recordingDone) {
                    return;
                }
                Logger.debug(TAG, "====================onRecordingDone end!==========================");
                owner.detector.recordingDone =  true;
                // Cancelling stops the pending timeout from calling next again.
                if (owner.detector.countdown != null) {
                    Logger.verbose(TAG, "cancel record timeout cdt");
                    owner.detector.countdown.cancel();
                    owner.detector.countdown = null;
                }
                owner.detector.actHandler.next();
            }
        } else if ("1".equals(owner.detector.type)) {
            Logger.debug(TAG, "=================onRecordingDone，end silentCheck======================");
            if (!SdkSession.getInstance().flow.silentCheck) {
                return;
            }
            // The handler advances when light check is off, or when it reports that it is
            // recording.
            if (!SdkSession.getInstance().config.lightCheck ||
                    // 如果是静默 且打开了功能闪光灯，必须等断后闪光检测完成
                    owner.detector.actHandler.recording) {
                owner.detector.actHandler.silentNext();
            }
        }

    }
}
