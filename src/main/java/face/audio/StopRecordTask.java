package face.audio;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.c_2;

import log.Logger;

import encoder.VideoEncoder;

/**
 * Stops recorder.d with stop(true). If no VideoEncoder has been created, it only logs.
 */
public final class StopRecordTask implements Runnable {
    public final c_2 recorder;

    public StopRecordTask(c_2 recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void run() {
        Logger.debug("WbVideoAudioRecorder", "stopWork singleVideoEncodeThreadExecutor run");
        VideoEncoder videoEncoder = recorder.d;
        if (videoEncoder != null) {
            videoEncoder.stop(true);
        } else {
            Logger.debug("WbVideoAudioRecorder", "stopWork video Encoder =null");
        }
    }
}
