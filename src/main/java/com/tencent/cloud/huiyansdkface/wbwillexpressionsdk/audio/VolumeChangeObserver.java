/*
 * Reads and sets the volume of one audio stream as a fraction of its maximum, and reacts to system
 * volume-change broadcasts for that stream. The nested receiver holds the observer weakly and
 * re-reads the volume through getCurrentVolumePercent. When the observer's callback is a
 * WillFragment with volume checking enabled and the level is at or below its threshold, the
 * receiver posts an error event to the fragment's result callback.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import kyc.WillCallback;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import app.util.Logger;

import app.thread.ThreadUtils;

import app.evretro.ErrorEvent;
import app.evretro.SybeRoFragment;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import torvania.WillFragment;

/**
 * 系统的VOLUME_CHANGED的广播  进行音量监听
 */
public final class VolumeChangeObserver {

    public interface VolumeCallback {
    }

    public Context context;
    public AudioManager audioManager;
    /**
     * Defaults to music. The receiver keeps its own copy, passed at construction, so changing this
     * field later does not change which broadcasts the receiver accepts.
     */
    public int streamType = AudioManager.STREAM_MUSIC;
    public VolumeCallback callback;
    public boolean observing = false;
    public VolumeReceiver receiver;

    public VolumeChangeObserver(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public final float getCurrentVolumePercent() {
        if (audioManager == null) {
            Logger.error("VolumeChangeObserver", "getCurrentMusicVolume:mAudioManager is null!");
            return 0.0F;
        }
        // Fallbacks for when the AudioManager query throws; the result is then 0/15, which formats
        // to 0.0.
        int max = 15;
        int cur = 0;
        try {
            max = audioManager.getStreamMaxVolume(streamType);
            cur = audioManager.getStreamVolume(streamType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("VolumeChangeObserver", "cur=" + cur + ",max=" + max);
        // US symbols force '.' as the decimal separator, so Float.parseFloat can read the
        // formatted text back. The result keeps one decimal place: cur 7 and max 15 give 0.466...,
        // which is formatted as "0.5" and returned as 0.5.
        DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
        float percent = Float.parseFloat(decimalFormat.format((float) cur / max));
        Logger.debug("VolumeChangeObserver", "percent=" + percent);
        return percent;
    }

    public final boolean setVolumePercent(float percent) {
        Logger.info("VolumeChangeObserver", "set Volume:" + percent);
        int max;
        try {
            max = audioManager.getStreamMaxVolume(streamType);
        } catch (Exception e) {
            e.printStackTrace();
            max = 15;
        }
        // Truncates toward zero: max 15 and percent 0.5 give 7.5, which is stored as 7. Flags 0
        // asks for no volume UI. A null audioManager makes both calls throw; the exceptions are
        // caught here, so the method returns false.
        int value = (int) (max * percent);
        try {
            audioManager.setStreamVolume(streamType, value, 0);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static final class VolumeReceiver extends BroadcastReceiver {

        /**
         * Weak reference: once the observer has been collected, broadcasts are ignored.
         */
        public WeakReference<VolumeChangeObserver> observerRef;
        public int streamType;

        public VolumeReceiver(VolumeChangeObserver observer, int streamType) {
            observerRef = new WeakReference<>(observer);
            this.streamType = streamType;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Both the action and the stream type must match. A missing stream extra reads as -1.
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())
                    && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == streamType) {
                VolumeChangeObserver observer = observerRef.get();
                if (observer == null) {
                    return;
                }
                VolumeCallback callback = observer.callback;
                if (callback != null) {
                    float percent = observer.getCurrentVolumePercent();
                    // Written as a negated >= so that NaN is rejected along with negative values.
                    if (!(percent >= 0.0F)) {
                        return;
                    }
                    // 监听音量变化
                    WillFragment fragment = (WillFragment) callback;
                    // The callback is cast to WillFragment, so any other VolumeCallback
                    // implementation would throw ClassCastException here. A finished fragment is
                    // skipped.
                    if (!fragment.finished) {
                        Logger.debug("FaceWillFragment", "check play audio Volume:" + percent);
                        // The check is inclusive: a threshold of 0.2 and a volume of 0.2 raise the
                        // error.
                        if (fragment.volumeCheckEnabled && percent <= fragment.volumeThreshold) {
                            Logger.error("FaceWillFragment", "lower than threshold!");
                            WillCallback willCallback = fragment.willCallback;
                            if (willCallback != null) {
                                WbFaceInnerError error = new WbFaceInnerError();
                                error.domain = "WBFaceErrorDomainNativeProcess";
                                error.code = "41106";
                                error.desc = "\u64ad\u62a5\u97f3\u91cf\u592a\u4f4e\uff0c\u7528\u6237\u4e3b\u52a8\u9000\u51fa";
                                error.reason = "\u64ad\u62a5\u97f3\u91cf\u592a\u4f4e\uff0c\u7528\u6237\u4e3b\u52a8\u9000\u51fa";
                                SybeRoFragment.WillResultCallback resultCallback = (SybeRoFragment.WillResultCallback) willCallback;
                                Logger.debug(SybeRoFragment.TAG, "will onRestart");
                                // The error is posted as an ErrorEvent through ThreadUtils rather
                                // than delivered inside the broadcast call.
                                ThreadUtils.post(new ErrorEvent(resultCallback, error));
                            }
                        }
                    }
                }
            }
        }
    }
}
