/*
 * Stand-in for FaceSDKManager (com.baidu.idl.face.platform, Baidu face liveness SDK), a plain
 * stand-in for an outside SDK, written from the app's callers. It holds the FaceConfig. The SDK's
 * licence check stays in force and, as there is no licence verification here, always refuses:
 * initialize() tells the callback initFailure and the SDK is never usable.
 */
package com.baidu.idl.face.platform;

import android.content.Context;
import android.util.Log;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {

    /** Error code of a refused licence. */
    public static final int ERROR_LICENSE_REFUSED = -1;
    public static final String MESSAGE_LICENSE_REFUSED = "license check failed";
    private static final String TAG = "FaceSDKManager";
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        if (config != null) {
            faceConfig = config;
        }
    }

    /** Checks the licence {@code licenseID}/{@code licenseFileName}; the check refuses. */
    public void initialize(Context context, String licenseID, String licenseFileName, IInitCallback callback) {
        Log.w(TAG, "initialize: " + MESSAGE_LICENSE_REFUSED + " (" + licenseID + ", " + licenseFileName + ")");
        if (callback != null) {
            callback.initFailure(ERROR_LICENSE_REFUSED, MESSAGE_LICENSE_REFUSED);
        }
    }
}
