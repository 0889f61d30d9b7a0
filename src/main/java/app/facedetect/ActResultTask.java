/*
 * Handles one action result code for the owner's detector, but only when the detector type
 * contains "2" and its action handler is at stage 2. Code 1 either records a first-round pass or
 * chooses a follow-up: advance the handler now, or start a countdown that advances it unless
 * recording finishes first. Codes -4 and -5, and any other code besides 0 and -1, are only logged.
 * The detector fields recordingDone and countdown are shared with RecordingDoneTask.
 */
package app.facedetect;

import app.util.Logger;
import app.timer.Countdown;

/*
     任务: 动作Act检测结果
     所属: PoseDetectFailListener
 */
public class ActResultTask implements Runnable {
    private static final String TAG = "FaceDetect";

    public final PoseDetectFailListener owner;
    public final int actType;

    public ActResultTask(PoseDetectFailListener owner, int actType) {
        this.owner = owner;
        this.actType = actType;
    }

    @Override
    public void run() {
        if (owner.detector.type.contains("2")) {

            if (owner.detector.actHandler.stage == 2) {
                // 如果是1 / 2检测，act resutl <= 0不用管了，等超时
                if (actType == 1) {
                    Logger.debug(TAG, "liveness_act pass:"+owner.detector.actHandler.firstPass);
                    // 我们的两次动作，在这里监听的是同一个方法
                    int checkNextType = 1;  // 默认检查无后续类型
                    if (!owner.detector.actHandler.firstPass) {
                        // 如果第一轮动作都没通过
                        // 暂时填充一下第一轮结果
                        Logger.debug(TAG, "first liveness_act pass");
                        owner.detector.firstActPassed = true;
                    } else if (owner.detector.session.flow.silentCheck) {
                        // 第二轮动作通过了，就要看是否开启了静默
                        if ("2".equals(owner.detector.type)) {
                            checkNextType = 3;
                        }
                    } else if (!"2".equals(owner.detector.type) || !owner.detector.session.config.lightCheck) {
                        checkNextType = 2;
                    }

                    Logger.debug(TAG, "checkNextType="+checkNextType);

                    if (checkNextType == 1) {
                        // 仅动作检测， 进入下一步操作
                        owner.detector.actHandler.next();
                    } else if (checkNextType == 2) {
                        // 启动后续检测
                        Logger.debug(TAG, "last liveness_act pass:"+owner.detector.actTimeout);
                        // Only one countdown runs at a time, so a second pass result while one is
                        // pending does not restart it.
                        if (owner.detector.countdown == null) {
                            Countdown countdown = new Countdown(owner.detector.actTimeout, owner.detector.actTimeout/2) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    // If RecordingDoneTask already finished the recording, it has
                                    // advanced the handler, so the timeout must not advance it a
                                    // second time.
                                    if (owner.detector.recordingDone) {
                                        return;
                                    }
                                    Logger.debug(TAG, "isOnRecordingDone time out,go to next");
                                    owner.detector.recordingDone = true;
                                    // Clearing the shared reference lets a later pass start a new
                                    // countdown.
                                    owner.detector.countdown = null;
                                    owner.detector.actHandler.next();
                                }
                            };
                            countdown.start();
                            // It is stored so that RecordingDoneTask can cancel it when recording
                            // ends before the timeout.
                            owner.detector.countdown = countdown;
                            Logger.debug(TAG, "start counting:"+owner.detector.actTimeout);
                        }
                    }
                } else if (actType == -4) {
                    Logger.error(TAG, "Act failed: " + actType + ",fl_act_light_not_right");
                } else if (actType == -5) {
                    Logger.error(TAG, "Act failed: " + actType + ",fl_act_screen_shaking");
                } else if (actType != 0 && actType != -1) {
                    Logger.error(TAG, "Act failed: " + actType);
                }
            }
        }
    }
}
