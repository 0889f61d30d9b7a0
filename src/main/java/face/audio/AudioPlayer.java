/*
 * Holds one MediaPlayer and the two listeners that react when its playback fails or ends. Both
 * listeners finish by calling stopPlayback. ErrorListener logs the codes, passes them to the
 * callback and releases the player. CompletionListener updates the WillFragment reached through
 * the callback and starts the next step by willType. For "0" it shows the answer UI, starts
 * timers, prepares the recorder and starts volume detection. For "1" it starts the upload
 * countdown. Both listeners cast their PlayerCallback to WillFragment.AudioPlayCallback, so any
 * other implementation fails at the cast.
 */
package face.audio;

import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.VolumeDetector;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.WbVideoAudioRecorder;

import common.CountdownTimer;
import common.EventReporter;

import detect.DetectHandler;

import app.util.DensityUtils;

import app.util.Logger;

import media.AudioEncoder;
import encoder.VideoEncoder;

import process.FaceProcessor;

import torvania.WillFragment;

public final class AudioPlayer {
    /**
     * Null when no player is held or after stopPlayback has released it.
     */
    public MediaPlayer player;

    public final void stopPlayback() {
        if (player != null) {
            Logger.debug("WbAudioPlayer", "stopPlay");
            // stop and release are in separate try blocks, so an exception from stop, such as one
            // thrown for a player in a state that cannot stop, still lets release run.
            try {
                player.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the field makes a second stopPlayback call a no-op and keeps the released
            // player from being used again.
            player = null;
        }
    }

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
            // With what 1 and extra 2, this logs "audioInfoPlayer error:1,2", and the callback
            // receives "1,2".
            String message = "audioInfoPlayer error:" + what + "," + extra;
            Logger.error(tag, message);
            ((WillFragment.AudioPlayCallback) this.callback).onPlayError("play error", what + "," + extra);
            this.audioPlayer.stopPlayback();
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener for this failure.
            return true;
        }
    }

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
            // The play state and scroll bar are reset before branching. Any willType other than
            // "0" or "1" gets only this reset and the final stopPlayback.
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
                // Each timer is created only while its field is null, so a second completion does
                // not start a second countdown. The second argument is half the duration, for
                // example 10000 gives 5000.
                if (fragment.answerTimer == null) {
                    long answerDuration = fragment.answerDuration;
                    CountdownTimer timer = new WillFragment.AnswerCountdown(fragment, answerDuration,
                            answerDuration / 2L);
                    timer.start();
                    fragment.answerTimer = timer;
                }
                EventReporter.getInstance().report(fragment.context, "torvania_record_answer_start", null, null);
                WbVideoAudioRecorder recorder = fragment.recorder;
                Logger.info("WbVideoAudioRecorder", "startAudioRecord");
                // started turns false only when a newly created VideoEncoder fails to prepare. An
                // existing recorder.videoEncoder is reused without preparing it again.
                boolean started = true;
                if (recorder.videoEncoder == null) {
                    VideoEncoder encoder = recorder.videoEncoder = new VideoEncoder();
                    if (!encoder.prepare(false, 16000, 16000, recorder.encodeParams.frameRate)) {
                        started = false;
                    }
                }
                if (started) {
                    // An existing audio encoder is reused. isRecording is set only after the video
                    // encoder is ready.
                    if (recorder.audioRecorder == null) {
                        recorder.audioRecorder = new AudioEncoder(recorder.encodeParams);
                    }
                    recorder.isRecording = true;
                }
                if (started) {
                    Logger.debug("FaceWillFragment", "startAnswerProgressBar");
                    Logger.debug("FaceWillFragment", "setProgressbarPosition");
                    // The progress bar sits 20dp above the bottom of contentLayout. For example, a
                    // 1200 px layout on a density-3 screen gives 1200 - 60 = 1140 px top margin.
                    int topMargin = fragment.contentLayout.getHeight() - DensityUtils.dp2px(fragment.context, 20.0F);
                    FrameLayout.LayoutParams layoutParams =
                            (FrameLayout.LayoutParams) fragment.answerProgressBar.getLayoutParams();
                    layoutParams.setMargins(layoutParams.leftMargin, topMargin, layoutParams.rightMargin,
                            layoutParams.bottomMargin);
                    fragment.answerProgressBar.setLayoutParams(layoutParams);
                    fragment.answerProgressBar.setVisibility(View.VISIBLE);
                    // Unlike the answer countdown, this timer gets only the full answer duration.
                    if (fragment.progressTimer == null) {
                        CountdownTimer timer = new WillFragment.AnswerProgressCountdown(fragment,
                                fragment.answerDuration);
                        timer.start();
                        fragment.progressTimer = timer;
                    }
                    WbVideoAudioRecorder detectRecorder = fragment.recorder;
                    double threshold = fragment.detectThreshold;
                    long answerDuration = fragment.answerDuration;
                    long muteDuration = fragment.muteDuration;
                    Logger.info("WbVideoAudioRecorder", "startAudioDetected\uff1a".concat(String.valueOf(threshold)));
                    // The fragment receives recorder callbacks, and the encoder's callback is
                    // wired to the recorder's video listener before detection starts.
                    detectRecorder.callback = fragment;
                    VideoEncoder encoder = detectRecorder.videoEncoder;
                    if (encoder != null) {
                        encoder.callback = detectRecorder.videoListener;
                    }
                    // A new VolumeDetector is built on each start. Its start time is set to now
                    // and its flags reset, so detection never carries state from an earlier
                    // answer. isEncoding is switched on last.
                    VolumeDetector detector = new VolumeDetector(threshold, answerDuration, muteDuration, detectRecorder.audioListener);
                    detectRecorder.volumeDetector = detector;
                    Logger.debug("VolumeDetector", "start");
                    detector.startTimeMs = System.currentTimeMillis();
                    detector.finished = false;
                    detector.enabled = true;
                    detector.speaking = false;
                    detector.recording = true;
                    detectRecorder.isEncoding = true;
                } else {
                    // On the failure path, no progress bar or detector is started. The event is
                    // reported and the fragment's onRecordStartFailed takes over.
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
            // Runs after either branch, so the player is released only once the next step has been
            // set up.
            this.audioPlayer.stopPlayback();
        }
    }

    /**
     * Declares no methods. The listeners cast it to WillFragment.AudioPlayCallback to reach the
     * fragment.
     */
    public interface PlayerCallback {
    }
}
