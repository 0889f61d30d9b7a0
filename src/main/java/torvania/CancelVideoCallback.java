/*
 * Handles the end of a video cancel. It first detaches the recorder's encoder callback, then tells
 * the fragment's WillListener either that the will step was cancelled, posted to the UI thread, or
 * that cancelling failed, passing on the given error.
 */
package torvania;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.WbVideoAudioRecorder;

import app.evretro.SybeRoFragment;
import app.evretro.WillCancelTask;
import app.util.Logger;
import encoder.VideoEncoder;
import app.thread.ThreadUtils;
import face.verify.willasr.VideoCancelListener;
import kyc.WillCallback;

public final class CancelVideoCallback implements VideoCancelListener {
    public final WillFragment willFragment;
    public final String fromMethod;

    public CancelVideoCallback(WillFragment willFragment, String fromMethod) {
        this.willFragment = willFragment;
        this.fromMethod = fromMethod;
    }

    public final void videoCancelled(boolean isSuccess, WbFaceInnerError error) {
        WbVideoAudioRecorder recorder = this.willFragment.videoRecorder;
        Logger.debug("WbVideoAudioRecorder", "cancelVideoCallback:" + recorder.videoEncoder);
        VideoEncoder encoder = recorder.videoEncoder;
        // The encoder's callback is cleared before any listener runs; if no encoder was ever
        // created there is nothing to clear.
        if (encoder != null) {
            encoder.callback = null;
        }
        if (isSuccess) {
            WillCallback willCallback = this.willFragment.willCallback;
            if (willCallback != null) {
                SybeRoFragment.WillListener listener = (SybeRoFragment.WillListener) willCallback;
                ThreadUtils.runOnUiThread(new WillCancelTask(listener));
            }
        } else {
            // On failure, onError runs directly on whatever thread delivered the cancel result,
            // unlike the success path.
            WillCallback willCallback = this.willFragment.willCallback;
            if (willCallback != null) {
                ((SybeRoFragment.WillListener) willCallback).onError(error);
            }
        }

    }
}
