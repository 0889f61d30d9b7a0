/*
 * Runs on its own thread, reading 2048-byte PCM chunks from the encoder's AudioRecord and queueing
 * each one as an AudioFrame for the encode thread. When a volume listener is set and its recorder
 * is encoding, each chunk also becomes a volume level for the fragment's wave view and feeds a
 * mute detector that works on groups of three chunks. That detector can finish detection or post
 * mute and voice tasks. While the recorder is recording, the raw bytes are also copied into its
 * AudioRecordState buffer. The loop ends once the encoder sets audioEndOfStream, and then the
 * AudioRecord is stopped, released and cleared.
 */
package encoder;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.VolumeDetector;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.WbVideoAudioRecorder;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui.widget.WaveView;

import app.util.Logger;

import app.thread.ThreadUtils;

import timer.CountDown;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import torvania.OnMuteTask;
import torvania.OnVoiceTask;
import torvania.WillFragment;

/**
 * 音频录音任务
 */
public final class AudioRecordTask implements Runnable {

    /**
     * Shared with the encoder's threads: this task reads audioRecord and audioEndOfStream and adds
     * to audioFrameQueue.
     */
    public final VideoEncoder encoder;

    @Override
    public final void run() {
        byte[] audioData = new byte[2048];
        Logger.debug("WillVideoEncoder", "start audio recording");
        encoder.audioRecord.startRecording();
        Logger.debug("WillVideoEncoder", "start audio recording end");
        // audioEndOfStream is set by the encode thread when it queues the end-of-stream buffer, so
        // capture stops only after encoding has ended.
        while (!encoder.audioEndOfStream) {
            int readResult = encoder.audioRecord.read(audioData, 0, 2048);
            // Zero or negative results from AudioRecord.read, which are error codes, are skipped,
            // and the loop reads again.
            if (readResult > 0) {
                // These are nanoseconds; the encode thread subtracts videoStartTime and divides by
                // 1000 to get microsecond presentation times.
                long nowTime = System.nanoTime();
                VideoEncoder.AudioFrame frame = encoder.new AudioFrame(nowTime, audioData);
                encoder.audioFrameQueue.add(frame);
                VideoEncoder.VolumeListener listener = encoder.volumeCallback;
                if (listener != null) {
                    // Any other VolumeListener implementation would make this cast throw
                    // ClassCastException.
                    WbVideoAudioRecorder.RecorderVolumeListener volumeHandler = (WbVideoAudioRecorder.RecorderVolumeListener) listener;
                    if (volumeHandler.recorder.isEncoding) {
                        // 由16位小端PCM样本的平均幅度计算音量分贝值
                        double amplitudeSum = 0.0;
                        for (int i = 0; i < 2048; i += 2) {
                            int sample = (audioData[i] & 0xff) + ((audioData[i + 1] & 0xff) << 8);
                            // Values of 32768 and above are negative in two's complement; 65535 -
                            // sample gives the magnitude minus one, so 0xFFFF (-1) becomes 0 and
                            // 0x8000 becomes 32767.
                            if (sample >= 32768) {
                                sample = 65535 - sample;
                            }
                            amplitudeSum += (double) Math.abs(sample);
                        }
                        // Dividing by 2048 and then by 2 divides the sum of 1024 samples by 4096.
                        // Example: every magnitude 1000 gives a sum of 1,024,000, then 250, and
                        // log10(251) * 10 ≈ 24.0.
                        double volume = Math.log10(amplitudeSum / 2048.0 / 2.0 + 1.0) * 10.0;
                        WillFragment fragment = (WillFragment) volumeHandler.recorder.callback;
                        Logger.debug("FaceWillFragment", "onVolume:" + volume);
                        WaveView view = fragment.waveView;
                        // The volume is truncated before scaling, so 24.0 gives 24 / 28 ≈ 0.857.
                        // Full-scale input (about 39 dB) gives about 1.39, which the clamp below
                        // cuts to 1.
                        float level = (int) volume / 28.0F;
                        view.b = level;
                        if (level > 1.0F) {
                            level = 1.0F;
                        }
                        view.b = level;
                        view.a();
                        view.postInvalidate();
                        VolumeDetector detector = volumeHandler.recorder.volumeDetector;
                        long elapsed = System.currentTimeMillis() - detector.startTimeMs;
                        long timeout;
                        // With a positive delayMs, detection finishes with code 1 once that many
                        // milliseconds have passed since startTimeMs, and this chunk skips the
                        // mute analysis.
                        if (!detector.finished && (timeout = detector.delayMs) > 0L && elapsed >= timeout) {
                            detector.onDetectFinished(1);
                        } else {
                            if (!detector.finished) {
                                // Chunks are grouped in threes. Phase 1 resets silentCount, each
                                // chunk under ratio adds one, and at phase 0 a group with at least
                                // two quiet chunks counts as mute. Example: volumes 10, 30, 12
                                // with ratio 20 give silentCount 2, so the group is mute.
                                int phase = ++detector.voiceCount % 3;
                                if (phase == 1) {
                                    detector.silentCount = 0;
                                }
                                if (!(volume >= detector.ratio)) {
                                    detector.silentCount++;
                                }
                                if (phase == 0) {
                                    if (detector.silentCount >= 2) {
                                        Logger.debug("VolumeDetector", "isMute==true");
                                        // enabled holds whether the previous group was mute. After
                                        // a voiced group, this only stamps lastMs as the start of
                                        // silence. On later mute groups, a set recording flag
                                        // re-stamps lastMs once and is cleared. Detection then
                                        // finishes with code 2 once speech was heard and the
                                        // silence has lasted longer than durationMs.
                                        if (!detector.enabled) {
                                            detector.lastMs = System.currentTimeMillis();
                                        } else {
                                            if (detector.recording) {
                                                detector.lastMs = System.currentTimeMillis();
                                                detector.recording = false;
                                            }
                                            long muteTime = System.currentTimeMillis() - detector.lastMs;
                                            if (detector.speaking && muteTime > detector.durationMs) {
                                                detector.onDetectFinished(2);
                                            }
                                        }
                                        detector.enabled = true;
                                    } else {
                                        Logger.debug("VolumeDetector", "isMute==false");
                                        detector.enabled = false;
                                        // speaking stays true after the first voiced group, which
                                        // is what allows code 2 later.
                                        detector.speaking = true;
                                    }
                                    // Holds the result of this group only: true for mute, false
                                    // for voice.
                                    boolean muted = detector.enabled;
                                    VolumeDetector.DetectListener volumeChangeListener = detector.listener;
                                    if (volumeChangeListener != null) {
                                        WillFragment page = (WillFragment) ((WbVideoAudioRecorder.RecorderDetectListener) volumeChangeListener).recorder.callback;
                                        Logger.debug("FaceWillFragment", "onVolumeChanged:" + muted);
                                        // OnMuteTask is posted only until voice has first been
                                        // detected. Voice posts OnVoiceTask, cancels any pending
                                        // mute countdown and sets voiceDetected.
                                        if (muted) {
                                            if (!page.voiceDetected) {
                                                ThreadUtils.post(new OnMuteTask(page));
                                            }
                                        } else {
                                            ThreadUtils.post(new OnVoiceTask(page));
                                            CountDown countDown = page.muteCountDown;
                                            if (countDown != null) {
                                                countDown.cancel();
                                                page.muteCountDown = null;
                                                Logger.debug("FaceWillFragment", "detect voice,cancel mute cdt!");
                                            }
                                            if (!page.voiceDetected) {
                                                page.voiceDetected = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This copy runs for every positive read while a volume listener is set,
                    // whether or not the recorder is encoding.
                    WbVideoAudioRecorder recorder = volumeHandler.recorder;
                    if (recorder.isRecording) {
                        AudioRecordState state = recorder.audioRecorder;
                        // The buffer is created on first use, and every write appends the whole
                        // 2048-byte array.
                        if (state.outputStream == null) {
                            state.outputStream = new ByteArrayOutputStream();
                        }
                        try {
                            state.outputStream.write(audioData);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        Logger.debug("WillVideoEncoder", "Audio push last buffer");
        // The field is cleared after release, so a later start has to create a new AudioRecord,
        // which startAudioEncoding does.
        encoder.audioRecord.stop();
        encoder.audioRecord.release();
        encoder.audioRecord = null;
    }

    public AudioRecordTask(VideoEncoder owner) {
        this.encoder = owner;
    }
}
