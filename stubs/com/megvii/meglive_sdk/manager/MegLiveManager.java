/*
 * Stand-in for MegLiveManager (com.megvii.meglive_sdk.manager, Megvii FaceID MegLive SDK), a plain
 * stand-in for an outside service's SDK, written from the app's callers. There is no liveness SDK
 * (native models, camera UI, FaceID service) here: preDetect reports, through the PreCallback, that
 * the SDK is not available (never the success code 1000), and startDetect reports the same through
 * the DetectCallback. Answers come on the main thread.
 */
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {

    /** Error code of this stand-in: the liveness SDK is not available. */
    public static final int ERROR_SDK_NOT_AVAILABLE = 4000;
    public static final String MESSAGE_SDK_NOT_AVAILABLE = "MegLive SDK not available";
    private static final String TAG = "MegLiveManager";
    private static final MegLiveManager INSTANCE = new MegLiveManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String token;
    private int verticalDetectionType;
    private String manifestPackage;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    /** The package the SDK should check its manifest entries against. */
    public void setManifestPack(Context context, String packageName) {
        manifestPackage = packageName;
    }

    public String getSdkLog() {
        return "MegLive stand-in: not available (package " + manifestPackage + ")";
    }

    public String getVersion() {
        return "0";
    }

    public void setVerticalDetectionType(int type) {
        verticalDetectionType = type;
    }

    /** Prepares a detection for {@code bizToken}; reports the SDK as not available. */
    public void preDetect(Context context, final String bizToken, String language, String host, String modelPath,
                          final PreCallback callback) {
        token = bizToken;
        Log.w(TAG, "preDetect: " + MESSAGE_SDK_NOT_AVAILABLE);
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            callback.onPreStart();
            callback.onPreFinish(bizToken, ERROR_SDK_NOT_AVAILABLE, MESSAGE_SDK_NOT_AVAILABLE);
        });
    }

    /** Runs the detection; reports the SDK as not available. */
    public void startDetect(final DetectCallback callback) {
        Log.w(TAG, "startDetect (type " + verticalDetectionType + "): " + MESSAGE_SDK_NOT_AVAILABLE);
        if (callback == null) {
            return;
        }
        final String current = token;
        mainHandler.post(() -> callback.onDetectFinish(current, ERROR_SDK_NOT_AVAILABLE, MESSAGE_SDK_NOT_AVAILABLE, null));
    }
}
