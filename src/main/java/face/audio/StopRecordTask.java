/*
 * Ends video encoding for one WbVideoAudioRecorder when run. The encoder is read at run time, not
 * at construction, so an encoder created after the task was built is still the one stopped.
 */
package face.audio;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.WbVideoAudioRecorder;

import app.util.Logger;

import encoder.VideoEncoder;

/**
 * Stops recorder.videoEncoder with stop(true). If no VideoEncoder has been created, it only logs.
 */
public final class StopRecordTask implements Runnable {
    public final WbVideoAudioRecorder recorder;

    public StopRecordTask(WbVideoAudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void run() {
        Logger.debug("WbVideoAudioRecorder", "stopWork singleVideoEncodeThreadExecutor run");
        VideoEncoder videoEncoder = recorder.videoEncoder;
        if (videoEncoder != null) {
            videoEncoder.stop(true);
        } else {
            Logger.debug("WbVideoAudioRecorder", "stopWork video Encoder =null");
        }
    }
}
