/*
 * Handles the result of logging into the cloud face-verify SDK for the picture screen. Login
 * failure logs the error's domain, code, desc and reason and shows a toast, with separate wording
 * for the parameter error domain. Login success dismisses the waiting dialog and starts
 * verification. A passed verification calls loadByCode with the activity's orderNo on its
 * presenter, which must therefore be a TradePresenter. Every verification finish ends by releasing
 * the SDK.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import app.presenter3.TradePresenter;
import app.util.Logger;

import com.luck.picture.lib.tools.ToastUtils;





import app.dialog.LogBuilderHelper;
import text.StringBuilderFactory;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;

public class TinyPicLoginCallback implements WbCloudFaceVerifyLoginListener {
    /**
     * Host screen: the toast context, the SDK's host, and the source of presenter and orderNo.
     */
    public final TinyPicQBActivity activity;
    public TinyPicLoginCallback(TinyPicQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFailed(WbFaceError errorInfo) {
        Logger.logInfo("onLoginFailed!");
        if (errorInfo != null){
            LogBuilderHelper.appendAndLog(StringBuilderFactory.newBuilder("登录失败！domain=").append(errorInfo.getDomain())
                    .append(" ;code= ").append(errorInfo.getCode()).append(" ;desc=").append(errorInfo.getDesc())
                    .append(";reason="), errorInfo.getReason());

            // Only "WBFaceErrorDomainParams" gets the "bad input" wording; any other domain shows
            // the login-failure text.
            if (errorInfo.getDomain().equals( "WBFaceErrorDomainParams")){
                ToastUtils.s(activity, StringBuilderFactory.newBuilder("传入参数有误！").append(errorInfo.getDesc()).toString());
            }else {
                ToastUtils.s(activity, StringBuilderFactory.newBuilder("登录刷脸sdk失败！").append(errorInfo.getDesc()).toString());
            }
        }else {
            // A null error is only logged, so no toast appears.
            Logger.logError("sdk返回error为空！");
        }
    }

    /**
     * start faceSDK
     */
    @Override
    public void onLoginSuccess() {
        activity.dismissWaitingDialog();  // 开始启动faceid的sdk 去掉loading 框
        //start faceid sdk
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity, new WbCloudFaceVerifyResultListener() {

            @Override
            public void onFinish(WbFaceVerifyResult result) {
                if (result != null) {
                    // Only a successful result moves the order flow on; a failure stays on the
                    // current screen with a toast.
                    if (result.isSuccess()) {
                        Logger.logDebug(StringBuilderFactory.newBuilder("意愿性刷脸成功!").append(result.toString()).toString());
                        result.toString();
                        ((TradePresenter)activity.presenter).loadByCode(activity.orderNo);
                    } else {
                        Logger.logDebug(StringBuilderFactory.newBuilder("意愿性刷脸失败!").append(result.toString()).toString());
                        WbFaceError errorInfo = result.getError();
                        // 失败详情，用来排查问题
                        result.toString();
                        // Without an error object the failure is only logged.
                        if (errorInfo != null){
                            LogBuilderHelper.appendAndLog(StringBuilderFactory.newBuilder("失败详情：domain=").append(errorInfo.getDomain())
                                            .append(" ;code= ").append(errorInfo.getCode()).append(" ;desc=")
                                            .append(errorInfo.getDesc()).append(";reason="),
                                    errorInfo.getReason());
                            ToastUtils.s(activity, StringBuilderFactory.newBuilder("刷脸失败!").append(errorInfo.getDesc()).toString());
                        }else {
                            Logger.logError("sdk返回error为空！");
                        }
                    }
                } else {
                    // A null result is only logged; release below still runs.
                    Logger.logError("sdk返回结果为空！");
                }
                Logger.logDebug("更新userId");
                // Runs on every path through onFinish, so the next verification on this screen
                // starts from a released SDK.
                WbCloudFaceVerifySdk.getInstance().release();
            }
        });
    }
}
