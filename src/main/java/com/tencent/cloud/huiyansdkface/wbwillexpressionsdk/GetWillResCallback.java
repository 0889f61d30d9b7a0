/*
 * Handles the network reply of the will-resource request that WbFaceWillImpl.getWillResRequest
 * starts. A transport failure becomes a network error with the connection tip, and a reply without
 * a body becomes a server error. Otherwise the body, picked by the encryption flag, goes with the
 * transport key to FaceDetector.decryptAsync, and a DecryptCallback built from this object
 * finishes the work. The fields are public because DecryptCallback reads owner and callback from
 * here.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk;

import android.text.TextUtils;

import app.net.AbstractCallback;
import app.net.NetworkRequest;

import provider.FaceCallback;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.GetFaceWillRes;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillResResult;

import app.util.Logger;

import java.io.IOException;
import java.util.Properties;

import common.EventReporter;
import common.FaceDetector;

public final class GetWillResCallback extends AbstractCallback {
    /**
     * Set from the same flag the request was sent with. It chooses both which response field
     * carries the body and the mode passed to decryption.
     */
    public final boolean encrypt;
    /**
     * key decrypts the reply. encKey is only attached to the decrypt-failure report, under the
     * property name enKey.
     */
    public final String key, encKey;
    public final FaceCallback callback;
    public final WbFaceWillImpl owner;


    public GetWillResCallback(WbFaceWillImpl proxy, FaceCallback callback, boolean encrypt, String key, String encKey) {
        this.owner = proxy;
        this.callback = callback;
        this.encrypt = encrypt;
        this.key = key;
        this.encKey = encKey;
    }

    @Override
    public final void onSuccess(NetworkRequest httpRequest, Object result) {
        GetFaceWillRes.GetFaceWillResResponse response = (GetFaceWillRes.GetFaceWillResResponse) result;
        Logger.info("WbFaceWillImpl", "GetWillRes onSuccess");
        if (response == null) {
            Logger.error("WbFaceWillImpl", "GetWillRes baseResponse is null!");
            EventReporter.getInstance().report(owner.context, "willservice_get_will_res_server_error",
                    "GetWillRes baseResponse is null!", null);
            WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer", "31200",
                    owner.uiTips.kyc_get_error, "GetWillRes baseResponse is null!");
            callback.onError(error);
            return;
        }
        // Encrypted mode reads encryptBody, otherwise enMsg is read. An empty string is treated
        // the same as null and fails with 31200, with the raw code and msg in the detail.
        String enMsg = (encrypt) ? response.encryptBody : response.enMsg;
        if (TextUtils.isEmpty(enMsg)) {
            Logger.error("WbFaceWillImpl", "GetWillRes enMsg is null!" + response.code + "," + response.msg);
            EventReporter.getInstance().report(owner.context, "willservice_get_will_res_server_error",
                    "GetWillRes enMsg is null!" + response.code + "," + response.msg, null);
            WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer", "31200",
                    owner.uiTips.kyc_get_error, "GetWillRes enMsg is null!" + response.code + "," + response.msg);
            callback.onError(error);
            return;
        }

        // 解密
        Logger.info("WbFaceWillImpl", "start decry response");
        // Exceptions thrown by decryptAsync before it returns are caught here. They give code
        // 11002 instead of 31200 and are reported under a separate event name.
        try {
            // 在解密完成的回调中处理结果数据
            FaceDetector.decryptAsync(encrypt, enMsg, FaceWillResResult.class, key, new DecryptCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("WbFaceWillImpl", "decry LoginResult failed!" + e.toString());
            Properties prop = new Properties();
            prop.setProperty("enKey", encKey);
            EventReporter.getInstance().report(owner.context, "willservice_data_serialize_decry_fail",
                    "decry FaceWillResResult failed!" + e.toString(), prop);
            WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer", "11002",
                    owner.uiTips.kyc_get_error, "decry FaceWillResResult failed!" + e.toString());
            callback.onError(error);
        }
    }

    @Override
    public final void onFailed(NetworkRequest httpRequest, NetworkRequest.ErrorType errorType, int errorCode, String message, IOException e) {
        String errMsg = "GetWillRes Failed:" + errorType + "," + errorCode + "," + message;
        Logger.warn("WbFaceWillImpl", errMsg);
        // Network failures are reported silently and give code 31100 with the kyc_internet_check
        // tip instead of kyc_get_error. No retry is made here, unlike getWillResult and
        // uploadWillVideo.
        EventReporter.getInstance().reportSilently(owner.context, "willservice_get_will_res_network_error",
                errMsg, null);
        WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainGetInfoNetwork", "31100",
                owner.uiTips.kyc_internet_check, errMsg);
        callback.onError(error);
    }

}
