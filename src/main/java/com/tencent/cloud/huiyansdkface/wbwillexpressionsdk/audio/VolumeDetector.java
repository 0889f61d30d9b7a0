/*
 * Holds detection state for a recorded answer; when detection ends, it stops recording and hands
 * the captured audio to speech recognition. onDetectFinished does nothing more while finished is
 * true. On its first run it resets the recorder's detector counters and, if enabled, stops video
 * recording on an executor. It then stops audio capture, wraps the buffered PCM in a 44-byte WAV
 * header when the PCM callback asks for one, and Base64-encodes the result. An empty result is
 * reported as an error. After that, either an ASR request is started for the current question or
 * the final answer task is posted.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio;

import android.text.TextUtils;
import android.util.Base64;

import face.verify.willasr.WillAsrRequester;

import async.AsyncExecutors;

import kyc.WillCallback;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import encoder.AudioRecordState;
import encoder.VideoEncoder;

import app.util.Logger;

import face.audio.StopRecordTask;

import common.EventReporter;

import app.thread.ThreadUtils;

import app.evretro.SybeRoFragment;
import app.evretro.StartAsrEvent;

import torvania.AnswerAsrTask;
import torvania.WillFragment;

import java.io.ByteArrayOutputStream;

/**
 * 检测录音状态
 */

public final class VolumeDetector {

    public interface DetectListener {
    }

    public double ratio;
    public boolean enabled = true;
    public long delayMs;
    public int voiceCount;
    public long durationMs;
    public int silentCount;
    public boolean recording = true;
    public DetectListener listener;
    public boolean speaking = false;
    /**
     * Set by onDetectFinished and checked at its start, so the finish sequence does not repeat.
     */
    public boolean finished = false;
    public long startTimeMs;
    public long lastMs;

    public VolumeDetector(double ratio, long delayMs, long durationMs, DetectListener listener) {
        this.ratio = ratio;
        this.delayMs = delayMs;
        this.durationMs = durationMs;
        this.listener = listener;
    }

    /**
     * reason is only logged; every reason takes the same path.
     */
    public final void onDetectFinished(int reason) {
        if (finished) {
            Logger.warn("VolumeDetector", "already finish detect!");
            return;
        }
        Logger.info("VolumeDetector", "detect finish:" + reason);
        finished = true;
        if (listener != null) {
            // The listener must be a WbVideoAudioRecorder.RecorderDetectListener. Its recorder
            // supplies the detector whose counters are reset, and the callback, which must be a
            // WillFragment.
            WbVideoAudioRecorder recorder = ((WbVideoAudioRecorder.RecorderDetectListener) listener).recorder;
            VolumeDetector detector = recorder.volumeDetector;
            detector.finished = true;
            detector.silentCount = 0;
            detector.enabled = true;
            detector.voiceCount = 0;
            WillFragment fragment = (WillFragment) recorder.callback;
            Logger.debug("FaceWillFragment", "onVadFinished:" + reason);
            EventReporter.getInstance().trackEvent(fragment.context, "torvania_record_answer_end", null, null);
            // Video stop runs only when the fragment records video. videoRecording is cleared
            // before StopRecordTask is submitted, and the task runs on AsyncExecutors.executor
            // rather than on this thread.
            if (fragment.recordVideo) {
                WbVideoAudioRecorder willRecorder = fragment.recorder;
                Logger.info("WbVideoAudioRecorder", "stopRecordVideo");
                willRecorder.videoRecording = false;
                StopRecordTask stopRecordTask = new StopRecordTask(willRecorder);
                AsyncExecutors.executor.submit(stopRecordTask);
            }
            // Audio capture stops whether or not video was recorded. The recorder flags are
            // cleared, and the encoder, if present, loses its audio listener and is marked
            // audioStopped.
            WbVideoAudioRecorder willRecorder = fragment.recorder;
            willRecorder.recording = false;
            willRecorder.audioRecording = false;
            VideoEncoder videoEncoder = willRecorder.videoEncoder;
            if (videoEncoder != null) {
                Logger.info("WillVideoEncoder", "stopAudioRecord");
                videoEncoder.audioListener = null;
                videoEncoder.audioStopped = true;
            }
            AudioRecordState pcmCallback = willRecorder.pcmCallback;
            // Stays empty if there is no PCM callback, if its stream is null, or if building the
            // header throws; each of these cases ends in the error branch below.
            String audio = "";
            if (pcmCallback != null) {
                ByteArrayOutputStream outputStream = pcmCallback.outputStream;
                if (outputStream != null) {
                    byte[] pcm = outputStream.toByteArray();
                    int pcmLength = pcm.length;
                    // A WAV header is 44 bytes. For 32000 PCM bytes the total is 32044, the RIFF
                    // size is 32036 and the data size is 32000.
                    int totalLength = pcmLength + 44;
                    byte[] wav = new byte[totalLength];
                    boolean headerWritten = true;
                    if (pcmCallback.wavHeader) {
                        // WAV header followed by the PCM data
                        try {
                            // The format is fixed: 16000 Hz, one channel, 16-bit samples. The byte
                            // rate is therefore 16000 * 2 = 32000, and the block align written
                            // below is 2.
                            long sampleRate = 16000;
                            long riffSize = totalLength - 8;
                            long byteRate = sampleRate * 2;
                            long dataSize = pcmLength;
                            byte[] header = new byte[44];
                            header[0] = 'R';
                            header[1] = 'I';
                            header[2] = 'F';
                            header[3] = 'F';
                            // Multi-byte fields are little-endian, lowest byte first: a RIFF size
                            // of 32036 (0x7D24) is written as 0x24, 0x7D, 0, 0.
                            header[4] = (byte) (riffSize & 0xff);
                            header[5] = (byte) (riffSize >> 8 & 0xff);
                            header[6] = (byte) (riffSize >> 16 & 0xff);
                            header[7] = (byte) (riffSize >> 24 & 0xff);
                            header[8] = 'W';
                            header[9] = 'A';
                            header[10] = 'V';
                            header[11] = 'E';
                            header[12] = 'f';
                            header[13] = 'm';
                            header[14] = 't';
                            header[15] = ' ';
                            // fmt chunk length 16, then audio format 1 for uncompressed PCM, then
                            // channel count 1.
                            header[16] = 16;
                            header[17] = 0;
                            header[18] = 0;
                            header[19] = 0;
                            header[20] = 1;
                            header[21] = 0;
                            header[22] = 1;
                            header[23] = 0;
                            header[24] = (byte) (sampleRate & 0xff);
                            header[25] = (byte) (sampleRate >> 8 & 0xff);
                            header[26] = (byte) (sampleRate >> 16 & 0xff);
                            header[27] = (byte) (sampleRate >> 24 & 0xff);
                            header[28] = (byte) (byteRate & 0xff);
                            header[29] = (byte) (byteRate >> 8 & 0xff);
                            header[30] = (byte) (byteRate >> 16 & 0xff);
                            header[31] = (byte) (byteRate >> 24 & 0xff);
                            header[32] = 2;
                            header[33] = 0;
                            header[34] = 16;
                            header[35] = 0;
                            header[36] = 'd';
                            header[37] = 'a';
                            header[38] = 't';
                            header[39] = 'a';
                            header[40] = (byte) (dataSize & 0xff);
                            header[41] = (byte) (dataSize >> 8 & 0xff);
                            header[42] = (byte) (dataSize >> 16 & 0xff);
                            header[43] = (byte) (dataSize >> 24 & 0xff);
                            System.arraycopy(header, 0, wav, 0, 44);
                            System.arraycopy(pcm, 0, wav, 44, pcm.length);
                        } catch (Exception e) {
                            e.printStackTrace();
                            headerWritten = false;
                        }
                    } else {
                        // Without a header, the raw PCM bytes are encoded as they are.
                        wav = pcm;
                    }
                    if (headerWritten) {
                        // NO_WRAP keeps the Base64 text on one line, with no line breaks.
                        audio = Base64.encodeToString(wav, Base64.NO_WRAP);
                    }
                } else {
                    Logger.error("PcmAudioDataCallback", "fos already finished!");
                }
            }
            // The error is delivered directly with onError. Execution still continues to the
            // recognition step below and passes the empty string.
            if (TextUtils.isEmpty(audio)) {
                Logger.error("FaceWillFragment", "record failed!");
                EventReporter.getInstance().trackEvent(fragment.context, "torvania_record_answer_failed", null, null);
                WillCallback willCallback = fragment.willCallback;
                if (willCallback != null) {
                    WbFaceInnerError error = new WbFaceInnerError();
                    error.domain = "WBFaceErrorDomainNativeProcess";
                    error.code = "41101";
                    error.desc = "\u97f3\u9891\u5f55\u5236\u4e2d\u51fa\u9519";
                    error.reason = "\u97f3\u9891\u5f55\u5236\u4e2d\u51fa\u9519";
                    ((SybeRoFragment.WillResultCallback) willCallback).onError(error);
                }
            }
            Logger.debug("FaceWillFragment", "audio len=" + audio.length());
            // More questions remain while questionIndex is below questionCount. With a count of 3,
            // index 2 sends a recognition request for question 2, and index 3 takes the last
            // branch.
            if (fragment.questionIndex < fragment.questionCount) {
                Logger.debug("FaceWillFragment", "startWillAsr");
                ThreadUtils.post(new WillFragment.StartAsrUiTask(fragment));
                WillCallback willCallback = fragment.willCallback;
                if (willCallback != null) {
                    SybeRoFragment.WillResultCallback resultCallback = (SybeRoFragment.WillResultCallback) willCallback;
                    ThreadUtils.post(new StartAsrEvent(resultCallback));
                }
                String questionIndex = String.valueOf(fragment.questionIndex);
                // A new requester is created for each answer and kept on the fragment. The result
                // comes back through AsrCallback, tagged with the question index as a string.
                fragment.asrRequester = new WillAsrRequester(fragment.asrConfig);
                fragment.asrRequester.request(fragment.context, fragment.requestParams, audio, questionIndex,
                        new WillFragment.AsrCallback(fragment, questionIndex));
            } else {
                Logger.debug("FaceWillFragment", "last asr");
                ThreadUtils.post(new WillFragment.LastAsrUiTask(fragment));
                String questionIndex = String.valueOf(fragment.questionIndex);
                // The final answer goes to AnswerAsrTask with the audio and the question index,
                // instead of to a new requester.
                ThreadUtils.post(new AnswerAsrTask(fragment, "0", questionIndex, audio));
            }
            // With the listener cleared, a later call skips this whole block, even if finished has
            // been reset.
            listener = null;
        }
    }
}
