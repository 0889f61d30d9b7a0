/*
 * Turns audio player failures into event reports and WbFaceInnerError results for the fragment's
 * WillListener. startWillAudioPlay calls onPrepareError when writing or preparing the question
 * audio throws, and onPlayError when start throws. Each one logs, reports an event and, if
 * willCallback is set, delivers the error on the caller's thread.
 */
package torvania;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import app.callback.CardNumberMasker;
import app.evretro.SybeRoFragment;
import app.util.Logger;
import common.EventReporter;
import face.audio.AudioPlayer;

public final class AudioPlayCallback implements AudioPlayer.PlayerCallback {
    public final WillFragment willFragment;

    public AudioPlayCallback(WillFragment willFragment) {
        this.willFragment = willFragment;
    }

    /**
     * Prepare failures happen before startWillAudioPlay sets audioPlaying, so unlike onPlayError
     * this path leaves the flag alone. The two texts are passed with ';' for the event report and
     * with ',' for the error reason.
     */
    public final void onPrepareError(String errorType, String errorMessage) {
        Logger.error("FaceWillFragment", "onPrepareError:" + errorType + "," + errorMessage);
        EventReporter.getInstance().report(this.willFragment.appContext, "torvania_play_prepare_exception", CardNumberMasker.join(errorType, ";", errorMessage), null);
        if (this.willFragment.willCallback != null) {
            WbFaceInnerError error = new WbFaceInnerError();
            error.domain = "WBFaceErrorDomainNativeProcess";
            error.code = "41103";
            error.desc = "播报音频文件加载失败";
            error.reason = CardNumberMasker.join(errorType, ",", errorMessage);
            ((SybeRoFragment.WillListener) this.willFragment.willCallback).onError(error);
        }

    }

    /**
     * Clears audioPlaying first, so the question no longer counts as playing, then reports code
     * 41104 the same way onPrepareError does.
     */
    public final void onPlayError(String errorType, String errorMessage) {
        Logger.error("FaceWillFragment", "onPlayError:" + errorType + "," + errorMessage);
        this.willFragment.audioPlaying = false;
        EventReporter.getInstance().report(this.willFragment.appContext, "torvania_play_error", CardNumberMasker.join(errorType, ";", errorMessage), null);
        if (this.willFragment.willCallback != null) {
            WbFaceInnerError error = new WbFaceInnerError();
            error.domain = "WBFaceErrorDomainNativeProcess";
            error.code = "41104";
            error.desc = "麦克风被占用，音频播报失败";
            error.reason = CardNumberMasker.join(errorType, ",", errorMessage);
            ((SybeRoFragment.WillListener) this.willFragment.willCallback).onError(error);
        }

    }
}
