/*
 * Closes the will step when its time runs out. If recording is on, it stops the video first. Then,
 * on the UI thread, it hands screenshotBase64 to the WillListener's onComplete, with the other
 * three arguments null. The length and interval come from the creator.
 */
package torvania;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.WbVideoAudioRecorder;

import app.evretro.SybeRoFragment;
import app.util.Logger;
import app.thread.ThreadUtils;
import app.util.BaseCountDownTimer;
import async.AsyncExecutors;
import face.audio.StopRecordTask;
import kyc.WillCallback;

public final class ScreenshotTimer extends BaseCountDownTimer {
    public final WillFragment fragment;

    public ScreenshotTimer(WillFragment willFragment, long totalTime, long interval) {
        super(totalTime, interval);
        this.fragment = willFragment;
    }

    @Override
    public final void onTick(long remain) {
    }

    @Override
    public final void onFinish() {
        // isRecordingVideo is cleared, then the recording is stopped on the shared executor rather than on the
        // timer's thread.
        if (this.fragment.recordVideo) {
            WbVideoAudioRecorder recorder = this.fragment.videoRecorder;
            Logger.info("WbVideoAudioRecorder", "stopRecordVideo");
            recorder.isRecordingVideo = false;
            StopRecordTask stopTask = new StopRecordTask(recorder);
            AsyncExecutors.executor.submit(stopTask);
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                WillFragment willFragment = ScreenshotTimer.this.fragment;
                WillCallback willCallback = willFragment.willCallback;
                if (willCallback != null) {
                    // screenshotBase64 is read when the posted task runs, so any screenshot
                    // finished by then is included; if none has been written, null is passed.
                    String screenshot = willFragment.screenshotBase64;
                    ((SybeRoFragment.WillListener) willCallback).onComplete(null, null, null, screenshot);
                }
            }
        });
    }
}
