/*
 * Ends the answer when the timer runs out with no voice detected. onFinish reports a mute-timeout
 * event and calls b() on the fragment's recorder. Then, if willCallback is set, it posts error
 * 41102 to the UI thread through ErrorEvent. The length and interval come from whoever creates the
 * timer.
 */
package torvania;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import app.evretro.ErrorEvent;
import app.evretro.SybeRoFragment;
import app.util.Logger;
import app.thread.ThreadUtils;
import app.util.BaseCountDownTimer;
import common.EventReporter;
import kyc.WillCallback;

public final class MuteTimeoutTimer extends BaseCountDownTimer {
    public final WillFragment fragment;

    public MuteTimeoutTimer(WillFragment willFragment, long totalTime, long interval) {
        super(totalTime, interval);
        this.fragment = willFragment;
    }

    @Override
    public final void onTick(long remain) {
    }

    @Override
    public final void onFinish() {
        Logger.info("FaceWillFragment", "muteCtd finished!answer mute timeout！");
        EventReporter.getInstance().report(this.fragment.appContext, "torvania_answer_mute_timeout", null, null);
        this.fragment.videoRecorder.b();
        WillCallback willCallback = this.fragment.willCallback;
        if (willCallback != null) {
            WbFaceInnerError error = new WbFaceInnerError();
            error.domain = "WBFaceErrorDomainNativeProcess";
            error.code = "41102";
            error.desc = "没有检测到麦克风声音";
            error.reason = "MUTE last 5s,voice detect timeout!";
            SybeRoFragment.WillListener listener = (SybeRoFragment.WillListener) willCallback;
            Logger.debug(SybeRoFragment.TAG, "will onRestart");
            // runOnUiThread delivers the error on the UI thread, whichever thread the timer
            // finishes on.
            ThreadUtils.runOnUiThread(new ErrorEvent(listener, error));
        }
    }
}
