/*
 * Runs the will step from start to finish. onCreate copies WillParam into fields, sizes
 * videoConfig and forces the speaker on when a headset is found. onCreateView binds the views and
 * starts the countdown, whose end leads through CountDownTimer2 and dropAnimator to
 * startWillAudioPlay. That method plays the Base64 question audio, starts scrollTimer, whose ticks
 * reach screenshotHandler once per character, and can start video encoding. Helper classes in the
 * package read and write the public fields directly, and onStop cancels every timer, animator,
 * request, player and recorder.
 */
package torvania;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.R;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.EncodeResultCallback;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.EncoderInitTask;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.VolumeChangeObserver;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.WbVideoAudioRecorder;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.config.WbWillUiTips;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui.widget.WaveView;

import app.evretro.SybeRoFragment;
import app.util.Logger;
import app.callback.LogUtils;
import app.record.RecordErrorListener;
import encoder.VideoConfig;
import encoder.VideoEncoder;
import text.StringBuilderFactory;
import app.util.BaseCountDownTimer;
import common.EventReporter;
import util.NamedThreadFactory;
import app.util.TaskTimer;
import async.AsyncExecutors;
import async.ImageUtils;
import async.TaskRunner;
import face.audio.AudioPlayer;
import face.verify.willasr.WillAsrRequester;
import provider.FaceCallback;
import kyc.RecordSource;
import kyc.WillCallback;
import kyc.WillStateListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the will text and runs a 3-2-1 countdown. It then slides the text panel down and plays the
 * question audio while highlighting the text one character per step. Along the way it scrolls the
 * text line by line, takes one screenshot at a set character and can record video. Volume events
 * arrive through the VolumeChangeObserver.VolumeCallback interface.
 */
public final class WillFragment extends Fragment implements VolumeChangeObserver.VolumeCallback, RecordErrorListener {

    // 调用方传入的意愿参数
    public WillParam willParam;

    /**
     * Every caller casts this to SybeRoFragment.WillListener. Any other WillCallback
     * implementation fails with ClassCastException when an error or result is delivered.
     */
    public WillCallback willCallback;
    public WillStateListener stateListener;
    /**
     * Size that PreviewPicTask stretches each decoded preview frame to.
     */
    public int targetWidth;
    public int targetHeight;
    /**
     * Raw preview frame size; it is used to encode frames and, when positive, as the videoConfig
     * width and height.
     */
    public int sourceWidth;
    public int sourceHeight;
    /**
     * Fraction of willText at which the screenshot is taken; onCreate turns it into
     * numToScreenshot.
     */
    public float screenshotRatio;
    /**
     * Set only when the parent fragment implements FaceCallback; otherwise it stays null.
     */
    public FaceCallback faceCallback;

    /**
     * Question audio length in ms from MediaPlayer; dividing it by the text length gives the
     * highlight step.
     */
    public int audioDuration;

    /**
     * onStop marks it cancelled and cancels its pending call.
     */
    public WillAsrRequester asrRequester;

    /**
     * true until onCreate copies the value from willParam; when false, the screenshot tick only
     * logs.
     */
    public boolean needScreenshot = true;
    /**
     * Set when the screenshot falls back to BitmapScreenshotTask, either before Android O or after
     * a failed PixelCopy.
     */
    public boolean useSelfScreenshot;
    /**
     * Guard read by composeBitmap; it is set before drawing starts.
     */
    public boolean isComposing;

    /**
     * onCreate requires these three to be non-empty before it reads the other parameters;
     * willAudio holds the question audio as Base64.
     */
    public String willType;
    public String willText;
    public String willAudio;
    public boolean paramFlagL;
    // 回答进度条的总时长
    public long totalDuration;
    /**
     * Volume percent that playback is raised to when the current volume is lower.
     */
    public float minVolume;
    public double paramP;
    public float paramN;

    /**
     * Where the scaled preview is drawn on the composition layer.
     */
    public float previewLeft;
    public float previewTop;

    /**
     * Shift and scale of the circle that composeBitmap cuts the preview into.
     */
    public float circleOffset;
    public float circleScale;

    /**
     * composeBitmap does nothing until both are set; PreviewPicTask writes previewBitmap.
     */
    public Bitmap previewBitmap;
    public Bitmap backgroundBitmap;

    /**
     * Copied from willParam; it gates starting the recorder in startWillAudioPlay and stopping it
     * in ScreenshotTimer.
     */
    public boolean recordVideo;

    // for play
    public boolean earphoneOn;
    /**
     * Volume read just before playback; -1 until then. onStop writes it back once it is read.
     */
    public float savedVolume = -1F;
    /**
     * Created in onCreate with this fragment as its callback; its receiver is rebuilt on every
     * resume.
     */
    public VolumeChangeObserver volumeObserver;

    public boolean muteFlag;

    /**
     * Written by PixelCopyCallback or composeBitmap, whichever runs last, and read by
     * ScreenshotTimer for onComplete.
     */
    public String screenshotBase64;
    /**
     * Value of currentTick at which screenshotHandler takes the screenshot.
     */
    public int numToScreenshot;

    /**
     * true only after MediaPlayer.start succeeds; AudioPlayCallback.onPlayError clears it.
     */
    public boolean audioPlaying;
    /**
     * One player wrapper per fragment; startWillAudioPlay releases any MediaPlayer it already
     * holds before making a new one.
     */
    public AudioPlayer audioPlayer = new AudioPlayer();

    /**
     * Application context taken in onCreate; event reports and the volume observer use it.
     */
    public Context appContext;

    /**
     * Handed to VideoEncoder when startWillAudioPlay first creates the encoder.
     */
    public RecordSource recordSource;

    public int paramU;
    public int paramV;
    public int paramW;
    public int paramX;

    public long paramS;
    public long paramR;

    // for encode
    public VideoConfig videoConfig;
    /**
     * Built in the constructor. Its encodeParams are set from videoConfig at every playback start,
     * and onStop cancels its recording.
     */
    public WbVideoAudioRecorder videoRecorder;
    public static final int ZERO = 0;

    /**
     * Fires countDownTask; it is cancelled by CountDownTimer2.onFinish or by onStop, whichever
     * comes first.
     */
    public TaskTimer countDownTimer;
    // 播报文字逐字高亮的定时器
    public TaskTimer scrollTimer;

    // 已高亮的文字数
    public int currentTick = 0;

    public WaveView detectWaveView;
    /**
     * Source of the tip strings passed to faceCallback and playingText.
     */
    public WbWillUiTips uiTips = new WbWillUiTips();
    public ProgressBar answerProgressBar;
    public ProgressBar asrProgressBar;
    /**
     * All four are cancelled and nulled in onStop; ctdTimer holds the CountDownTimer2.
     */
    public BaseCountDownTimer timerQ;
    public BaseCountDownTimer timerS;
    public BaseCountDownTimer ctdTimer;
    public BaseCountDownTimer timerP;
    /**
     * ValueChangeListener resizes audioLayout and contentLayout frame by frame during the drop.
     */
    public RelativeLayout audioLayout;
    public TextView playingText;
    public TextView countDownText;
    public RelativeLayout countDownLayout;
    public ImageView playingImage;
    public TextView expressTextView;
    public LinearLayout contentLayout;

    /**
     * One worker thread, so self-drawn screenshot tasks run one at a time in submission order.
     */
    public ExecutorService bitmapExecutor = Executors.newFixedThreadPool(1, new NamedThreadFactory("wbcfWillBmp"));
    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the fragment. The count therefore reaches the views on that thread rather than
     * on the timer's thread.
     */
    public Handler countDownHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            if (msg.what == 1) {
                int count = msg.arg1;
                // Count 3 is the first message: it can enlarge the digits for one-line text, and
                // it reveals the countdown layout.
                if (count == 3) {
                    if (expressTextView.getLineCount() == 1) {
                        //如果是一行文字，则放大倒数文字显示
                        countDownText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36.0F);
                    }
                    //倒数时第一个节点
                    countDownLayout.setVisibility(View.VISIBLE);
                    countDownText.setText("3");
                } else {
                    countDownText.setText(String.valueOf(count));
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Number of countDownTask fires so far; index 0, 1 and 2 map to 3, 2 and 1.
     */
    public int countDownIndex = 0;
    public TimerTask countDownTask = new TimerTask() {
        @Override
        public final void run() {
            Message msg = new Message();
            msg.what = 1;
            if (countDownIndex == 0) {
                msg.arg1 = 3;
            } else if (countDownIndex == 1) {
                msg.arg1 = 2;
            } else if (countDownIndex == 2) {
                msg.arg1 = 1;
            }
            countDownHandler.sendMessage(msg);
            countDownIndex += 1;
        }
    };

    /**
     * Lines still hidden below the text box; each scroll lowers it by one.
     */
    public int autoMoveLines;

    /**
     * Each fire sends message 2 to screenshotHandler, one per highlight step; scrollTimer sets the
     * period.
     */
    public TimerTask scrollTask = new TimerTask() {
        @Override
        public final void run() {
            Message message = new Message();
            message.what = 2;
            screenshotHandler.sendMessage(message);
        }
    };

    /**
     * Caps the text at 120 dp, so long text overflows and needs scrolling, then starts the
     * countdown. Each of the two timers starts only when its field is null, so creating the view
     * again doesn't schedule them twice; onStop nulls them.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.wbcf_fragment_face_intention, container, false);
        this.contentLayout = view.findViewById(R.id.wbcf_will_text_ani_container);
        this.expressTextView = view.findViewById(R.id.wbcf_will_express_tv);
        int maxHeight = ImageUtils.dpToPx(this.appContext, 120.0F);
        this.expressTextView.setMaxHeight(maxHeight);
        this.expressTextView.setText(this.willText);
        this.countDownLayout = view.findViewById(R.id.wbcf_will_count_down_rl);
        this.countDownText = view.findViewById(R.id.wbcf_will_count_down_tv);
        this.audioLayout = view.findViewById(R.id.wbcf_will_audio_rl);
        this.playingText = view.findViewById(R.id.wbcf_will_playing_text);
        this.playingImage = view.findViewById(R.id.wbcf_will_playing_ani);
        this.detectWaveView = view.findViewById(R.id.wbcf_will_detect_wv);
        this.answerProgressBar = view.findViewById(R.id.wbcf_will_answer_progress_bar);
        this.asrProgressBar = view.findViewById(R.id.wbcf_will_asr_progress_bar);
        Logger.info("FaceWillFragment", "showCountDownAnimation");
        if (this.countDownTimer == null) {
            this.countDownTimer = new TaskTimer();
            this.countDownTimer.schedule(this.countDownTask, 500L, 1000L);
        }

        if (this.ctdTimer == null) {
            this.ctdTimer = new CountDownTimer2(this);
            this.ctdTimer.start();
        }

        EventReporter.getInstance().report(this.getActivity(), "torvania_play_ctd_enter", null, null);
        return view;
    }

    /**
     * Validation failures are only logged. On a null willParam, or an empty type, text or audio,
     * the remaining parameters keep their defaults and the rest of onCreate still runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.appContext = this.getActivity().getApplicationContext();
        String error;
        if (this.willParam == null) {
            error = "willParam is null!";
            Logger.error("FaceWillFragment", error);
        } else {
            Logger.debug("FaceWillFragment", "willParam=" + this.willParam.toString());
            this.willType = this.willParam.y;
            this.willText = this.willParam.z;
            this.willAudio = this.willParam.B;
            this.paramFlagL = this.willParam.l;
            this.recordVideo = this.willParam.j;
            this.needScreenshot = this.willParam.k;
            if (TextUtils.isEmpty(this.willType)) {
                error = "willType is null!";
                Logger.error("FaceWillFragment", error);
            } else if (TextUtils.isEmpty(this.willText)) {
                error = "willText is null!";
                Logger.error("FaceWillFragment", error);
            } else if (TextUtils.isEmpty(this.willAudio)) {
                error = "willAudio is null!";
                Logger.error("FaceWillFragment", error);
            } else {
                this.minVolume = this.willParam.m;
                this.paramN = this.willParam.n;
                this.screenshotRatio = this.willParam.o;
                this.paramP = this.willParam.p;
                this.totalDuration = this.willParam.q;
                this.paramR = this.willParam.r;
                this.paramS = this.willParam.s;
                this.paramU = this.willParam.u;
                this.paramV = this.willParam.v;
                this.paramW = this.willParam.w;
                this.paramX = this.willParam.x;
                this.sourceWidth = this.willParam.a;
                this.sourceHeight = this.willParam.b;
                float bitRateFactor = this.willParam.t;
                int rotation = this.willParam.c;
                this.targetWidth = this.willParam.d;
                this.targetHeight = this.willParam.e;
                this.previewLeft = this.willParam.f;
                this.previewTop = this.willParam.g;
                this.circleOffset = this.willParam.h;
                this.circleScale = this.willParam.i;
                // Sizes that are not positive keep VideoConfig's own width and height.
                if (this.sourceWidth > 0) {
                    this.videoConfig.width = this.sourceWidth;
                }
                if (this.sourceHeight > 0) {
                    this.videoConfig.height = this.sourceHeight;
                }

                float bitRate;
                // Bitrate is width × height × factor, using 2.1 when the factor is not positive:
                // 640×480 at 2.1 gives 645120, which is truncated to int below.
                if (bitRateFactor > 0.0F) {
                    bitRate = this.videoConfig.width * this.videoConfig.height * bitRateFactor;
                } else {
                    bitRate = this.videoConfig.width * this.videoConfig.height * 2.1F;
                }

                this.videoConfig.bitRate = (int) bitRate;
                this.videoConfig.rotation = rotation;
                int len = this.willText.length();
                // Truncated: a ratio of 0.5 on a 41-character text gives 20.5, so the screenshot
                // comes at currentTick 20.
                this.numToScreenshot = (int) (this.screenshotRatio * len);
                LogUtils.appendAndLog(new StringBuilder("numToScrnshot="), this.numToScreenshot, "FaceWillFragment");
            }
        }

        Fragment parentFragment = this.getParentFragment();
        if (parentFragment instanceof FaceCallback) {
            Logger.debug("FaceWillFragment", "onCreate get faceView");
            this.faceCallback = (FaceCallback) parentFragment;
            // 8 is View.GONE.
            this.faceCallback.setFaceViewVisibility(8);
            this.faceCallback.setFaceHint("");
            this.faceCallback.setFaceTip(this.uiTips.kyc_will_play_text_in_frame);
        }

        EventReporter.getInstance().report(this.getActivity(), "torvania_enter", this.willType, null);
        this.volumeObserver = new VolumeChangeObserver(this.appContext);
        this.volumeObserver.callback = this;
        Logger.debug("VolumeChangeObserver", "setSpeakerOn");
        boolean headsetOn = false;
        // From Android M, the output devices are scanned, and the first one matching any listed
        // type code counts as a headset. Older versions fall back to the AudioManager wired and
        // Bluetooth flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioDeviceInfo[] devices = this.volumeObserver.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (AudioDeviceInfo device : devices) {
                int type = device.getType();
                if (type == 3 || type == 4 || type == 22 || type == 11 || type == 8 || type == 7) {
                    headsetOn = true;
                    break;
                }
            }
        } else if (this.volumeObserver.audioManager.isWiredHeadsetOn() || this.volumeObserver.audioManager.isBluetoothScoOn() || this.volumeObserver.audioManager.isBluetoothA2dpOn()) {
            headsetOn = true;
        }

        // With a headset the speakerphone is forced on in communication mode (3). onStop reverts
        // both only when earphoneOn is set. The value stored in streamType is handed to the volume receiver
        // built in onResume.
        if (headsetOn) {
            Logger.debug("VolumeChangeObserver", "earPhone is on,turn on speaker.");
            this.volumeObserver.audioManager.setMicrophoneMute(false);
            this.volumeObserver.audioManager.setSpeakerphoneOn(true);
            this.volumeObserver.audioManager.setMode(3);
            this.volumeObserver.streamType = 0;
            this.earphoneOn = true;
        } else {
            Logger.debug("VolumeChangeObserver", "speaker is on,no need more setting.");
            this.volumeObserver.streamType = 3;
            this.earphoneOn = false;
        }

        if (this.earphoneOn) {
            EventReporter.getInstance().report(this.getActivity(), "torvania_wear_headset", null, null);
            this.videoConfig.frameRate = 5;
        }

    }

    /**
     * Unregisters the volume receiver only when onResume registered one, and also drops the
     * callback. If unregistering throws, the exception is printed and both callback and observing
     * stay as they were.
     */
    @Override
    public final void onPause() {
        if (this.volumeObserver.observing) {
            try {
                this.volumeObserver.context.unregisterReceiver(this.volumeObserver.receiver);
                this.volumeObserver.callback = null;
                this.volumeObserver.observing = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    /**
     * Tears down in this order: ASR request, drop animation, every timer, audio routing, volume,
     * playback, wave view and recording. Each timer is nulled after it is cancelled, so the null
     * checks elsewhere treat it as gone.
     */
    @Override
    public final void onStop() {
        super.onStop();
        Logger.debug("FaceWillFragment", "onStop");
        if (this.asrRequester != null) {
            this.asrRequester.cancelled = true;
            if (this.asrRequester.call != null) {
                this.asrRequester.call.cancel();
            }
        }

        // Cancelling here makes DropAnimatorListener set its cancelled flag before onAnimationEnd
        // runs, so startWillAudioPlay is not reached after stop.
        if (this.dropAnimator != null && this.dropAnimator.isRunning()) {
            this.dropAnimator.cancel();
            this.dropAnimator = null;
        }

        if (this.ctdTimer != null) {
            this.ctdTimer.cancel();
            this.ctdTimer = null;
        }

        if (this.timerS != null) {
            this.timerS.cancel();
            this.timerS = null;
        }

        if (this.timerP != null) {
            this.timerP.cancel();
            this.timerP = null;
        }

        if (this.timerQ != null) {
            this.timerQ.cancel();
            this.timerQ = null;
        }

        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }

        if (this.scrollTimer != null) {
            this.scrollTimer.cancel();
            this.scrollTimer = null;
        }

        // Reverts only what onCreate changed for a headset: speakerphone off and mode back to 0.
        if (this.earphoneOn) {
            Logger.debug("VolumeChangeObserver", "setSpeakerOff");
            this.volumeObserver.audioManager.setSpeakerphoneOn(false);
            this.volumeObserver.audioManager.setMode(0);
        }

        // Restores the volume saved in startWillAudioPlay, once that has run.
        if (this.savedVolume >= 0.0F) {
            this.volumeObserver.setVolumePercent(this.savedVolume);
        }
        this.audioPlayer.stopPlayback();
        this.detectWaveView.b();
        this.videoRecorder.cancelRecord();
    }

    /**
     * A fresh receiver is built on each resume because onPause unregisters the old one. observing tells
     * onPause that one is registered.
     */
    @Override
    public final void onResume() {
        this.volumeObserver.receiver = new VolumeChangeObserver.VolumeReceiver(this.volumeObserver, this.volumeObserver.streamType);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        this.volumeObserver.context.registerReceiver(this.volumeObserver.receiver, filter);
        this.volumeObserver.observing = true;
        super.onResume();
    }

    void calTextAutoMoveParams() {
        int textLines = this.expressTextView.getLineCount();
        int tvHeight = this.expressTextView.getHeight();
        // This 16 dp Paint only supplies font metrics for the partial-line test below.
        Paint tvPaint = new Paint();
        tvPaint.setTextSize(ImageUtils.dpToPx(getActivity(), 16.0F));
        Paint.FontMetrics fontMetrics = tvPaint.getFontMetrics();
        Logger.debug("FaceWillFragment", "calTextAutoMoveParams font metrics:" + fontMetrics.top + "," + fontMetrics.bottom + "," + fontMetrics.ascent + "," + fontMetrics.descent + "," + fontMetrics.leading + ",height1:" + (fontMetrics.top - fontMetrics.bottom) + ",height2:" + (fontMetrics.descent - fontMetrics.ascent));

        Layout layout = this.expressTextView.getLayout();
        Rect rect = new Rect();
        this.lineStarts = new int[layout.getLineCount()];
        this.lineHeights = new int[layout.getLineCount()];
        int completeLines = 0;
        int usedHeight = 0;
        for (int line = 0; line < layout.getLineCount(); line++) {
            int start = layout.getLineStart(line);
            int end = layout.getLineEnd(line);
            this.lineStarts[line] = start;
            layout.getLineBounds(line, rect);
            this.lineHeights[line] = rect.height();
            // The last line takes the previous line's height, if there is one, so scrolling onto
            // it moves by the same step as the line before.
            if (line == layout.getLineCount() - 1) {
                int previous = line - 1;
                if (previous >= 0) {
                    this.lineHeights[line] = this.lineHeights[previous];
                }
            }

            int heightRemain = tvHeight - usedHeight;
            usedHeight += rect.height();
            if (usedHeight >= tvHeight) {
                // 最后一行只显示出一部分时，剩余高度足够才算完整显示
                float descent = fontMetrics.descent;
                double halfDescent = descent / 2.0F;
                // ascent is negative, so this is the text height minus half the descent: descent
                // 10 and ascent -35 give 10 + 35 - 5 = 40, and 20 px left is not enough.
                double minVisibleHeight = descent - fontMetrics.ascent - halfDescent;
                Logger.debug("FaceWillFragment", "calTextAutoMoveParams remainH:" + heightRemain + "," + halfDescent + "," + minVisibleHeight);
                if (heightRemain > minVisibleHeight) {
                    completeLines++;
                }
            } else {
                completeLines++;
            }

            Logger.debug("FaceWillFragment", "calTextAutoMoveParams  line" + line + " text info: (" + start + "," + end + ")" + this.expressTextView.getText().subSequence(start, end) + ",lineWidth:" + layout.getLineWidth(line));
            Logger.debug("FaceWillFragment", "calTextAutoMoveParams  line" + line + " font info:d-a:" + (layout.getLineDescent(line) - layout.getLineAscent(line)) + ",b-t:" + (layout.getLineBottom(line) - layout.getLineTop(line)) + ",bounds=" + rect);
        }

        LogUtils.appendAndLog(new StringBuilder("calTextAutoMoveParams tv lines=").append(textLines).append(",tvH=").append(tvHeight).append(",completeShowLine="), completeLines, "FaceWillFragment");
        // Each counted line is a layout line, so textLines can't be below completeLines; equal
        // means everything fits and no scroll is planned.
        if (textLines == completeLines) {
            Logger.debug("FaceWillFragment", "calTextAutoMoveParams no need auto move");
            this.autoMoveLines = 0;
        } else if (textLines > completeLines) {
            Logger.debug("FaceWillFragment", "calTextAutoMoveParams check if need auto move");
            this.autoMoveLines = textLines - completeLines;
            LogUtils.appendAndLog(new StringBuilder("calTextAutoMoveParams need auto move："), this.autoMoveLines, "FaceWillFragment");
            // completeShowLine becomes the first line not fully shown; the first scroll fires at
            // that line's first character.
            this.completeShowLine = completeLines;
            this.updateMoveCount();
        }

    }

    public int scrollCount;
    /**
     * Handles one highlight step per message. It can take the screenshot, advances currentTick and
     * can scroll a line. It then either redraws the highlight or, once every character is
     * highlighted, stops scrollTimer. Messages that arrive while the fragment is detached are
     * dropped.
     */
    public Handler screenshotHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!WillFragment.this.isAdded()) {
                Logger.warn("FaceWillFragment", "kalaOkHandler willFragemnt not added()!");
            } else {
                if (msg.what == 2) {
                    // Checked before the increment, so the screenshot is taken while exactly
                    // numToScreenshot characters are highlighted; with numToScreenshot 0, it
                    // happens on the first tick, before any highlight.
                    if (currentTick == numToScreenshot) {
                        Logger.debug("FaceWillFragment", "time to screenshot");
                        if (needScreenshot) {
                            if (isAdded() && getActivity() != null) {
                                Logger.debug("FaceWillFragment", "screenshotView");
                                View view = getActivity().getWindow().getDecorView();
                                // Before Android O, BitmapScreenshotTask draws the decor view on
                                // bitmapExecutor. From O, PixelCopy fills a decor-view-sized
                                // ARGB_8888 bitmap and reports to PixelCopyCallback on a Handler
                                // for this thread.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                    Logger.debug("FaceWillFragment", "use self screenshot");
                                    Logger.debug("FaceWillFragment", "bitmapScreenshot");
                                    useSelfScreenshot = true;
                                    bitmapExecutor.submit(new BitmapScreenshotTask(WillFragment.this, view));
                                } else {
                                    Logger.debug("FaceWillFragment", "use pixelCopy");
                                    if (view != null) {
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                                            Logger.debug("FaceWillFragment", "bitmap size:" + view.getWidth() + "," + view.getHeight());

                                            try {
                                                PixelCopy.request(getActivity().getWindow(), bitmap, new PixelCopyCallback(WillFragment.this, bitmap, view), new Handler());
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                Logger.error("FaceWillFragment", "PixelCopy FAILED!" + ex.toString());
                                            }
                                        }
                                    } else {
                                        Logger.warn("FaceWillFragment", "pixelCopyScreenshot view is null!");
                                    }
                                }
                            } else {
                                Logger.warn("FaceWillFragment", "screenshotView willFragemnt not added() or is null!");
                            }
                        } else {
                            Logger.warn("FaceWillFragment", "no need screenshot!");
                        }
                    }

                    ++currentTick;
                    // Measuring waits for the first tick, after the countdown and drop animation,
                    // when the text view has a layout to read.
                    if (currentTick == 1) {
                        calTextAutoMoveParams();
                    }

                    // moveCount is the first character of the next hidden line; reaching it
                    // scrolls by that line's height.
                    if (currentTick == moveCount) {
                        Logger.info("FaceWillFragment", "needScroll，scroll lines=" + autoMoveLines + ",moveCount:" + moveCount);
                        if (autoMoveLines == 0) {
                            Logger.info("FaceWillFragment", "scroll end");
                        } else {
                            // 滚动计次
                            scrollCount += 1;
                            // 累计偏移量
                            scrollOffset += lineHeights[completeShowLine];
                            LogUtils.appendAndLog(new StringBuilder("moveH="), scrollOffset, "FaceWillFragment");
                            // Animates scrollY to the running total over 500 ms, so two 40 px
                            // scrolls end at 80; ScrollAnimatorListener saves the end position for
                            // drawKalaOkText.
                            ObjectAnimator animator = ObjectAnimator.ofInt(expressTextView, "scrollY", scrollOffset);
                            animator.setDuration(500L);
                            animator.addListener(new ScrollAnimatorListener(WillFragment.this));
                            animator.start();
                            /// 待滚动文本处理
                            autoMoveLines = autoMoveLines - 1;
                            completeShowLine = completeShowLine + 1;
                            // Past the last line, updateMoveCount leaves moveCount at a character
                            // already passed, and since currentTick only grows, no further scroll
                            // fires.
                            updateMoveCount();
                            LogUtils.appendAndLog(new StringBuilder("next:").append(moveCount).append(";scrollCount:").append(scrollCount).append(",needScroll="), autoMoveLines, "FaceWillFragment");
                        }
                    }

                    // For a 40-character text, ticks 1 to 40 draw 1 to 40 highlighted characters,
                    // and tick 41 cancels scrollTimer.
                    if (currentTick > willText.length()) {
                        Logger.info("FaceWillFragment", "kalaOk finished!");
                        if (scrollTimer != null) {
                            scrollTimer.cancel();
                            scrollTimer = null;
                        }
                    } else {
                        drawKalaOkText();
                    }
                }

            }
        }
    };
    /**
     * Sum of the line heights scrolled so far; it is the target of the next scroll animation.
     */
    public int scrollOffset;
    /**
     * Filled by calTextAutoMoveParams with the first-character index and the height of each layout
     * line.
     */
    public int[] lineStarts;
    public int[] lineHeights;
    /**
     * Value of currentTick that triggers the next scroll.
     */
    public int moveCount;

    /**
     * An out-of-range completeShowLine is only logged, and moveCount stays unchanged.
     */
    public final void updateMoveCount() {
        if (this.lineStarts != null && this.completeShowLine < this.lineStarts.length) {
            this.moveCount = this.lineStarts[this.completeShowLine];
        } else {
            Logger.warn("FaceWillFragment", "updateMoveCount invalid:" + this.lineStarts + "," + this.completeShowLine);
        }

    }

    /**
     * Index of the next line to bring into view; it starts at the first line not fully shown.
     */
    public int completeShowLine = 0;

    /**
     * Rebuilds the text with bold and the highlight color over its first currentTick characters.
     * The caller stops before currentTick exceeds the text length, so the span end stays in range.
     */
    void drawKalaOkText() {
        if (!this.isAdded()) {
            Logger.warn("FaceWillFragment", "drawKalaOkText willFragemnt not added()!");
        } else {
            //发音的文字高亮显示
            SpannableString spannableString = new SpannableString(this.willText);
            //设置文字的颜色表
            ForegroundColorSpan span = new ForegroundColorSpan(this.getResources().getColor(R.color.wbcf_will_express_text_changed));
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            //已播报部分的字体加粗并变色
            spannableString.setSpan(styleSpan, 0, this.currentTick, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(span, 0, this.currentTick, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            this.expressTextView.setText(spannableString);
            // Reapplies the position saved when the last scroll animation ended, so the redraw
            // keeps the text scrolled.
            this.expressTextView.setScrollY(this.currentScrollY);
        }
    }

    /**
     * scrollY at the end of the last completed scroll animation; 0 until the first one ends.
     */
    public int currentScrollY;

    /**
     * Builds the screenshot by cutting a circle out of the preview and drawing it on the
     * background. First the preview is drawn at previewLeft, previewTop on a transparent layer the
     * size of the background. That layer then fills a circle through a clamping BitmapShader, and
     * the result is stored in screenshotBase64 as Base64. Nothing is drawn until both bitmaps
     * exist.
     */
    public final void composeBitmap() {
        if (this.isComposing) {
            Logger.debug("FaceWillFragment", "is working,return");
        } else {
            Logger.debug("FaceWillFragment", "bitmapTogether");
            if (this.backgroundBitmap != null && this.previewBitmap != null) {
                // Setting isComposing before drawing makes any call made while it is set return at
                // once.
                this.isComposing = true;
                int width = this.backgroundBitmap.getWidth();
                int height = this.backgroundBitmap.getHeight();
                Bitmap previewLayer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas previewCanvas = new Canvas(previewLayer);
                previewCanvas.drawColor(0);
                previewCanvas.drawBitmap(this.previewBitmap, this.previewLeft, this.previewTop, (Paint) null);
                previewCanvas.save();
                previewCanvas.restore();
                Bitmap previewCopy = Bitmap.createBitmap(previewLayer);
                // width / 2 is integer division done before the float conversion: 1081 gives 540,
                // not 540.5.
                float centerX = width / 2;
                float radius = 248.0F * this.circleScale;
                // The circle's top sits 8 × circleScale plus circleOffset down: with scale 1 and
                // offset 100, radius is 248 and centerY is 356.
                float centerY = this.circleScale * 8.0F + this.circleOffset + radius;
                Logger.debug("FaceWillFragment", "bitmap size:" + width + "," + height + "," + centerX + "," + centerY + "," + radius);
                Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas resultCanvas = new Canvas(result);
                resultCanvas.drawBitmap(this.backgroundBitmap, 0.0F, 0.0F, (Paint) null);
                Paint circlePaint = new Paint();
                BitmapShader shader = new BitmapShader(previewCopy, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                circlePaint.setShader(shader);
                circlePaint.setAntiAlias(true);
                resultCanvas.drawCircle(centerX, centerY, radius, circlePaint);
                resultCanvas.save();
                resultCanvas.restore();
                // Overwrites any earlier screenshotBase64, including a PixelCopy result.
                this.screenshotBase64 = ImageUtils.encodeBitmapToBase64(result);
            } else {
                Logger.warn("FaceWillFragment", "preview or bg is null!");
            }
        }
    }

    /**
     * Delivers error 41101, the microphone recording start failure, to the WillListener on the
     * calling thread; without willCallback nothing happens.
     */
    public final void reportRecordError() {
        if (this.willCallback != null) {
            WbFaceInnerError error = new WbFaceInnerError();
            error.domain = "WBFaceErrorDomainNativeProcess";
            error.code = "41101";
            error.desc = "音频录制启动失败，请避免麦克风被占用";
            error.reason = "音频录制启动失败，请避免麦克风被占用";
            ((SybeRoFragment.WillListener) this.willCallback).onError(error);
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Raises the volume if needed, plays the question audio and starts the per-character
     * highlight, then sets up recording. A failure in the play block is reported through
     * AudioPlayCallback and skips the rest of playback. Recording is still set up afterwards when
     * recordVideo is on.
     */
    void startWillAudioPlay() {
        Logger.info("FaceWillFragment", "startPlayAudioInfo");
        // savedVolume now holds the real volume, which onStop writes back.
        this.savedVolume = this.volumeObserver.getCurrentVolumePercent();
        Logger.debug("FaceWillFragment", "curVolume =" + this.savedVolume);
        if (this.savedVolume < this.minVolume) {
            this.volumeObserver.setVolumePercent(this.minVolume);
        } else {
            Logger.info("FaceWillFragment", "current volume is satisfied,no need change.");
        }

        // -1 leaves the player on its default stream; with a headset it uses stream 0, the same
        // value onCreate gave volumeObserver.streamType.
        int playStream = -1;
        if (this.earphoneOn) {
            playStream = 0;
        }

        AudioPlayer player = this.audioPlayer;
        AudioPlayCallback callback = new AudioPlayCallback(this);
        // A player left from an earlier call is stopped if it is playing, then released before a
        // new one is made; errors here are printed and ignored.
        if (player.player != null) {
            Logger.warn("WbAudioPlayer", "audioInfoPlayer already exist!");
            boolean playing = player.player.isPlaying();
            try {
                if (playing) {
                    Logger.warn("WbAudioPlayer", "audioInfoPlayer is already playing");
                    player.player.stop();
                }
                player.player.release();
                player.player = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Logger.debug("WbAudioPlayer", "init audioInfoPlayer:".concat(String.valueOf(playStream)));
        player.player = new MediaPlayer();
        player.player.setOnErrorListener(new AudioPlayer.ErrorListener(player, callback));
        player.player.setOnCompletionListener(new AudioPlayer.CompletionListener(player, callback));
        if (playStream >= 0) {
            player.player.setAudioStreamType(playStream);
        }
        player.player.setLooping(false);
        play:
        {
            // 播报音频以Base64传入，先写入临时文件再交给播放器
            try {
                // The audio is decoded with NO_WRAP and written to a temp file that is deleted on
                // exit. The player gets the file's descriptor, and the stream is closed right
                // after setDataSource returns.
                byte[] audioBytes = Base64.decode(this.willAudio, Base64.NO_WRAP);
                File audioFile = File.createTempFile("question", ".wav");
                audioFile.deleteOnExit();
                FileOutputStream outputStream = new FileOutputStream(audioFile);
                outputStream.write(audioBytes);
                outputStream.close();
                FileInputStream inputStream = new FileInputStream(audioFile);
                player.player.setDataSource(inputStream.getFD());
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("WbAudioPlayer", "audioInfoPlayer source error:" + e.getMessage());
                callback.onPrepareError("setDataSource error", e.toString());
                break play;
            }

            try {
                player.player.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                callback.onPrepareError("prepare error", e.toString());
                break play;
            }

            int duration = player.player.getDuration();
            Logger.debug("FaceWillFragment", "audio prepared:".concat(String.valueOf(duration)));
            this.audioDuration = duration;
            try {
                player.player.start();
            } catch (Exception e) {
                e.printStackTrace();
                callback.onPlayError("start play error", e.toString());
                break play;
            }

            Logger.info("FaceWillFragment", "onStartPlay");
            EventReporter.getInstance().report(this.appContext, "torvania_play_enter", null, null);
            this.expressTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
            int len = this.willText.length();
            // Integer division: 8000 ms over 40 characters gives a 200 ms step.
            long step = this.audioDuration / len;
            Logger.debug("FaceWillFragment", "len=" + len + ",speed=" + step);
            // Scheduled only if scrollTimer is null, so a repeated call doesn't add a second
            // timer.
            if (this.scrollTimer == null) {
                this.scrollTimer = new TaskTimer();
                this.scrollTimer.schedule(this.scrollTask, 0L, step);
            }

            this.audioPlaying = true;
        }

        // Reached whether or not playback started; encodeParams is set even when recordVideo is
        // off.
        WbVideoAudioRecorder recorder = this.videoRecorder;
        recorder.encodeParams = this.videoConfig;
        if (this.recordVideo) {
            Context activity = this.getActivity();
            VideoStopCallback stopCallback = new VideoStopCallback(this);
            RecordSource source = this.recordSource;
            Logger.debug("WbVideoAudioRecorder", "startRecordVideo");
            StringBuilder builder = StringBuilderFactory.create(activity.getCacheDir().getAbsolutePath());
            String separator = File.separator;
            String basePath = builder.append(separator).append("abKycWillVideo").toString();
            Logger.debug("WbVideoAudioRecorder", "init basePath=".concat(String.valueOf(basePath)));
            File baseDir = new File(basePath);
            init:
            {
                // Old files in an existing folder are deleted first; if mkdir fails, this call
                // does not set outputPath.
                if (!baseDir.exists()) {
                    if (!baseDir.mkdir()) {
                        Logger.error("WbVideoAudioRecorder", "init mkdir error");
                        break init;
                    }
                } else {
                    Logger.info("WbVideoAudioRecorder", "base path exists,delete old files");
                    recorder.deleteRecursively(baseDir);
                }
                recorder.outputPath = new StringBuilder().append(basePath).append(separator).append("WILL_VID_").append(System.currentTimeMillis()).append(".mp4").toString();
                Logger.info("WbVideoAudioRecorder", "init mVideoPath=" + recorder.outputPath);
            }

            // The encoder is created once and reused on later starts.
            if (recorder.videoEncoder == null) {
                recorder.videoEncoder = new VideoEncoder(source);
            }
            EncoderInitTask startTask = new EncoderInitTask(recorder);
            EncodeResultCallback resultCallback = new EncodeResultCallback(recorder, stopCallback);
            // If the shared executor is shut down, the encoder never starts and only a warning is
            // logged.
            if (AsyncExecutors.executor.isShutdown()) {
                Logger.warn("x7.b", "already shutDown!");
            } else {
                AsyncExecutors.executor.submit(new TaskRunner(startTask, resultCallback));
            }
        }
    }

    /**
     * Created by CountDownTimer2.onFinish; onStop cancels it if it is still running.
     */
    public ValueAnimator dropAnimator;

    /**
     * videoConfig and videoRecorder exist before onCreate, which writes into both.
     */
    public WillFragment() {
        this.videoConfig = new VideoConfig();
        this.videoRecorder = new WbVideoAudioRecorder();
    }
}
