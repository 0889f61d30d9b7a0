package face.audio;

import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.b_2;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.c_2;

import common.CountdownTimer;
import common.EventReporter;

import detect.DetectHandler;

import display.DensityUtils;

import log.Logger;

import media.AudioEncoder;
import encoder.VideoEncoder;

import process.FaceProcessor;

import torvania.WillFragment;

/**
 * Holds one MediaPlayer. The listeners below keep a reference to this wrapper so they can release
 * the player when playback ends or fails.
 */
public final class AudioPlayer {
    public MediaPlayer player;

    /**
     * Stops and releases the player, then clears the field so a second call does nothing.
     * Exceptions from stop or release are printed, not rethrown.
     */
    public final void stopPlayback() {
        if (player != null) {
            Logger.debug("WbAudioPlayer", "stopPlay");
            try {
                player.stop();
                player.release();
                player = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The callback passed in must be a WillFragment.AudioPlayCallback, because onError casts it
     * without a check.
     */
    public static final class ErrorListener implements MediaPlayer.OnErrorListener {
        public final AudioPlayer audioPlayer;
        public final AudioPlayer.PlayerCallback callback;

        public ErrorListener(AudioPlayer wbAudioPlayer, AudioPlayer.PlayerCallback callback) {
            this.audioPlayer = wbAudioPlayer;
            this.callback = callback;
        }

        @Override
        public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            String tag = "WbAudioPlayer";
            String message = "audioInfoPlayer error:" + what + "," + extra;
            Logger.error(tag, message);
            ((WillFragment.AudioPlayCallback) this.callback).onPlayError("play error", what + "," + extra);
            // The player is released only after the callback has been told about the error.
            this.audioPlayer.stopPlayback();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        }
    }

    /**
     * When playback ends, starts the step that matches fragment.willType. "0" records and
     * volume-checks a spoken answer, and "1" starts the upload countdown. Any other value only
     * resets the play state. The callback must be a WillFragment.AudioPlayCallback.
     */
    public static final class CompletionListener implements MediaPlayer.OnCompletionListener {
        public final AudioPlayer audioPlayer;
        public final AudioPlayer.PlayerCallback callback;

        public CompletionListener(AudioPlayer wbAudioPlayer, PlayerCallback callback) {
            this.audioPlayer = wbAudioPlayer;
            this.callback = callback;
        }

        @Override
        public final void onCompletion(MediaPlayer mediaPlayer) {
            Logger.debug("WbAudioPlayer", "audioInfoPlayer play end!");
            WillFragment fragment = ((WillFragment.AudioPlayCallback) this.callback).fragment;
            Logger.info("FaceWillFragment", "onPlayFinish");
            fragment.isPlaying = false;
            fragment.scrollContainer.setHorizontalScrollBarEnabled(true);
            fragment.playStateView.showState(fragment.playState);
            if ("0".equals(fragment.willType)) {
                // Answer mode: record the spoken answer and detect its volume
                Logger.info("FaceWillFragment", "startDetectAnswerAndUpload");
                DetectHandler detectHandler = fragment.detectHandler;
                if (detectHandler != null) {
                    ((FaceProcessor.DetectCallback) detectHandler).owner.state.answerStarted = true;
                }
                fragment.tipView.show(fragment.texts.kyc_will_answer_question);
                fragment.statusText.setText(fragment.texts.kyc_will_detecting);
                ((Animatable) fragment.loadingImage.getDrawable()).stop();
                fragment.loadingImage.setVisibility(View.GONE);
                fragment.waveView.setVisibility(View.VISIBLE);
                fragment.waveView.start();
                // The null check keeps a repeated completion from starting a second answer
                // countdown.
                if (fragment.answerTimer == null) {
                    long answerDuration = fragment.answerDuration;
                    CountdownTimer timer = new WillFragment.AnswerCountdown(fragment, answerDuration,
                            answerDuration / 2L);
                    timer.start();
                    fragment.answerTimer = timer;
                }
                EventReporter.getInstance().report(fragment.context, "torvania_record_answer_start", null, null);
                c_2 recorder = fragment.recorder;
                Logger.info("WbVideoAudioRecorder", "startAudioRecord");
                // started turns false only when a newly created VideoEncoder fails to prepare. An
                // existing recorder.d is reused without preparing it again.
                boolean started = true;
                if (recorder.d == null) {
                    VideoEncoder encoder = recorder.d = new VideoEncoder();
                    if (!encoder.prepare(false, 16000, 16000, recorder.c.e)) {
                        started = false;
                    }
                }
                if (started) {
                    if (recorder.e == null) {
                        recorder.e = new AudioEncoder(recorder.c);
                    }
                    recorder.i = true;
                }
                if (started) {
                    Logger.debug("FaceWillFragment", "startAnswerProgressBar");
                    Logger.debug("FaceWillFragment", "setProgressbarPosition");
                    // The top margin is the height of contentLayout minus 20 dp converted to
                    // pixels.
                    int topMargin = fragment.contentLayout.getHeight() - DensityUtils.dp2px(fragment.context, 20.0F);
                    FrameLayout.LayoutParams layoutParams =
                            (FrameLayout.LayoutParams) fragment.answerProgressBar.getLayoutParams();
                    layoutParams.setMargins(layoutParams.leftMargin, topMargin, layoutParams.rightMargin,
                            layoutParams.bottomMargin);
                    fragment.answerProgressBar.setLayoutParams(layoutParams);
                    fragment.answerProgressBar.setVisibility(View.VISIBLE);
                    if (fragment.progressTimer == null) {
                        CountdownTimer timer = new WillFragment.AnswerProgressCountdown(fragment,
                                fragment.answerDuration);
                        timer.start();
                        fragment.progressTimer = timer;
                    }
                    c_2 detectRecorder = fragment.recorder;
                    double threshold = fragment.detectThreshold;
                    long answerDuration = fragment.answerDuration;
                    long muteDuration = fragment.muteDuration;
                    Logger.info("WbVideoAudioRecorder", "startAudioDetected\uff1a".concat(String.valueOf(threshold)));
                    detectRecorder.a = fragment;
                    VideoEncoder encoder = detectRecorder.d;
                    if (encoder != null) {
                        encoder.callback = detectRecorder.k;
                    }
                    // A new detector is built for each answer, using the threshold and durations
                    // read from the fragment.
                    b_2 detector = new b_2(threshold, answerDuration, muteDuration, detectRecorder.j);
                    detectRecorder.b = detector;
                    Logger.debug("VolumeDetector", "start");
                    detector.a = System.currentTimeMillis();
                    detector.k = false;
                    detector.g = true;
                    detector.i = false;
                    detector.h = true;
                    detectRecorder.h = true;
                } else {
                    // Recording could not start, so neither the progress bar nor the detector is
                    // set up.
                    EventReporter.getInstance().report(fragment.context, "torvania_record_answer_start_failed",
                            null, null);
                    fragment.onRecordStartFailed();
                }
            } else if ("1".equals(fragment.willType)) {
                Logger.info("FaceWillFragment", "startWillUpload");
                if (fragment.uploadTimer == null) {
                    long uploadDuration = fragment.uploadDuration;
                    CountdownTimer timer = new WillFragment.UploadCountdown(fragment, uploadDuration,
                            uploadDuration / 2L);
                    timer.start();
                    fragment.uploadTimer = timer;
                }
            }
            // The player is released on every path, including when recording failed to start.
            this.audioPlayer.stopPlayback();
        }
    }

    public interface PlayerCallback {
    }
}
