/*
 * Stand-in for WbCloudFaceVerifySdk (com.tencent.cloud.huiyansdkface.facelight.api, Tencent cloud
 * face-verify SDK), a plain stand-in for an outside service's SDK, written from the app's callers.
 * There is no face-verification service and no SDK here, so nothing is verified: initWillSdk checks
 * the input the app gives (Bundle key "inputData") and then tells the login listener that login
 * failed (service not available); startWbFaceVerifySdk, which callers only reach after a successful
 * login, tells the result listener that verification failed. Answers come on the main thread.
 */
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {

    public static final String INPUT_DATA = "inputData";
    /** Code of the failures this stand-in reports because the service is not available. */
    public static final String CODE_SERVICE_UNAVAILABLE = "-1";
    private static final String TAG = "WbCloudFaceVerifySdk";
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputData inputData;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** Logs in for a willingness verification; always ends in onLoginFailed here. */
    public void initWillSdk(Context context, Bundle data, final WbCloudFaceVerifyLoginListener loginListener) {
        final WbFaceError error;
        Serializable input = data == null ? null : data.getSerializable(INPUT_DATA);
        if (context == null || !(input instanceof InputData)) {
            error = new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11000", "传入参数为空", "inputData is missing");
        } else if (TextUtils.isEmpty(((InputData) input).faceId) || TextUtils.isEmpty(((InputData) input).openApiSign)) {
            error = new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11000", "传入参数有误", "faceId or sign is empty");
        } else {
            inputData = (InputData) input;
            error = new WbFaceError(WbFaceError.WBFaceErrorDomainLoginNetwork, CODE_SERVICE_UNAVAILABLE,
                    "刷脸服务不可用", "face verification service not available");
        }
        Log.w(TAG, "initWillSdk: " + error);
        if (loginListener != null) {
            mainHandler.post(() -> loginListener.onLoginFailed(error));
        }
    }

    /** Starts the verification; reports failure, as no login succeeds here. */
    public void startWbFaceVerifySdk(Context context, final WbCloudFaceVerifyResultListener resultListener) {
        final WbFaceVerifyResult result = new WbFaceVerifyResult();
        result.setSuccess(false);
        result.setError(new WbFaceError(WbFaceError.WBFaceErrorDomainNativeProcess, CODE_SERVICE_UNAVAILABLE,
                "刷脸服务不可用", "face verification service not available"));
        Log.w(TAG, "startWbFaceVerifySdk: " + result);
        if (resultListener != null) {
            mainHandler.post(() -> resultListener.onFinish(result));
        }
    }

    /** Drops what the last login kept. */
    public void release() {
        inputData = null;
    }

    /** What the app passes for one verification. */
    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
