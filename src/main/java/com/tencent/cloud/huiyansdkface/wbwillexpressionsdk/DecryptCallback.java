/*
 * Turns the decrypted will-resource reply into exactly one call on the FaceCallback held by the
 * GetWillResCallback that created it: onSuccess with a WbFaceWillRes, or onError with a
 * WbFaceInnerError. The owner's context (for event reports) and uiTips (for the user-facing error
 * text) are read when the reply arrives, so the values current at that moment are used. Every
 * failure is logged and reported as willservice_get_will_res_server_error before the error is
 * delivered.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk;

import android.text.TextUtils;

import provider.FaceCallback;

import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillRes;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillResResult;

import app.util.Logger;

import common.EventReporter;
import common.FaceDetector;

/**
 * 解密完成后处理意愿资源数据的回调
 */
public final class DecryptCallback implements FaceDetector.DecryptListener {
    /**
     * Supplies the owning WbFaceWillImpl and the caller's callback. Nothing else of the parent is
     * read here.
     */
    public final GetWillResCallback parent;

    public DecryptCallback(GetWillResCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onDecrypted(Object result) {
        // A null result takes the last branch. A result of any other type than FaceWillResResult
        // throws ClassCastException here, before any callback is made.
        FaceWillResResult resResult = (FaceWillResResult) result;
        Logger.info("WbFaceWillImpl", "processResData");
        final WbFaceWillImpl owner = parent.owner;
        final FaceCallback callback = parent.callback;
        if (resResult != null) {
            WbFaceInnerError error;
            // The checks run in a fixed order: code present, code equal to "0", a non-empty
            // content list, a willType of "0" or "1", then audio in the first content. The first
            // check that fails decides the error, and most failures use code 31200.
            if (!TextUtils.isEmpty(resResult.code)) {
                if (resResult.code.equals("0")) {
                    String willType = resResult.willType;
                    final WbFaceWillContent[] willContents = resResult.willContentList;
                    if (willContents != null && willContents.length > 0) {
                        // Only "0" and "1" pass, so null or "2" lands here. This branch delivers
                        // its own error and returns at once instead of falling through to the
                        // shared onError below.
                        if (!"0".equals(willType) && !"1".equals(willType)) {
                            Logger.warn("WbFaceWillImpl", "illegal willType!" + willType);
                            EventReporter.getInstance().report(owner.context, "willservice_get_will_res_server_error",
                                    "illegal willType!" + willType, null);
                            error = WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer", "31200",
                                    owner.uiTips.kyc_get_error, "illegal willType!" + willType);
                            callback.onError(error);
                            return;
                        }else {
                            Logger.info("WbFaceWillImpl", "will mode:" + willType);
                        }
                        // Only the first content entry is used, so with three entries, entries 1
                        // and 2 are ignored. Its questionAudio must be non-empty for success, and
                        // only its length is logged.
                        WbFaceWillContent willContent = willContents[0];
                        if(!TextUtils.isEmpty(willContent.questionAudio)) {
                            Logger.info("WbFaceWillImpl", "questionAudio:" + willContent.questionAudio.length());
                            WbFaceWillRes willRes = new WbFaceWillRes();
                            willRes.willType = willType;
                            willRes.content = willContent;
                            EventReporter.getInstance().report(owner.context, "willservice_get_will_res_success",
                                    null, null);
                            callback.onSuccess(willRes);
                            return;
                        }else {
                            EventReporter.getInstance().report(owner.context, "willservice_get_will_res_server_error",
                                    "GetWillRes question audio is null!", null);
                            // Falls through to the shared onError call after the if chain.
                            error = WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer", "31200",
                                    owner.uiTips.kyc_get_error, "GetWillRes question audio is null!");
                        }
                    } else {
                        Logger.warn("WbFaceWillImpl", "no WbFaceWillContents!");
                        EventReporter.getInstance().report(owner.context, "willservice_get_will_res_server_error",
                                "GetWillRes WbFaceWillContents is null!", null);
                        error = WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer", "31200",
                                owner.uiTips.kyc_get_error, "GetWillRes WbFaceWillContents is null!");
                    }
                } else {
                    // A non-zero server code is passed on as the error code. The detail joins code
                    // and msg with no separator, so code "7" and msg "busy" give "7busy".
                    Logger.error("WbFaceWillImpl", "code:" + resResult.code + "; Msg: " + resResult.msg);
                    EventReporter.getInstance().report(owner.context, "willservice_get_will_res_server_error",
                            resResult.code + resResult.msg, null);
                    error = WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer", resResult.code,
                            owner.uiTips.kyc_get_error, resResult.code + resResult.msg);
                }
            } else {
                Logger.error("WbFaceWillImpl", "GetWillRes code is null!");
                EventReporter.getInstance().report(owner.context, "willservice_get_will_res_server_error",
                        "GetWillRes code is null!", null);
                error = WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer", "31200",
                        owner.uiTips.kyc_get_error, "GetWillRes code is null!");
            }
            // Reached by every failure except the illegal willType case, which has already
            // returned, so each call ends in exactly one callback.
            callback.onError(error);
        } else {
            Logger.error("WbFaceWillImpl", "GetWillRes result is null!");
            EventReporter.getInstance().report(owner.context, "willservice_get_will_res_server_error",
                    "GetWillRes result is null!", null);
            callback.onError(WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer", "31200",
                    owner.uiTips.kyc_get_error, "GetWillRes result is null!"));
        }
    }
}
