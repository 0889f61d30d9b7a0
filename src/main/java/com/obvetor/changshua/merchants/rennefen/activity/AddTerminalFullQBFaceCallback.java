package com.obvetor.changshua.merchants.rennefen.activity;

import com.luck.picture.lib.tools.ToastUtils;

import app.dialog.LogBuilderHelper;

import facecallback.FaceLoginCallback;
import facecallback.FaceVerifyCallback;

import faceerror.ErrorInfo;

import faceresult.FaceVerifyResult;

import facesdk.FaceLivenessConfig;

import app.presenter3.TradePresenter;

import app.util.Logger;

/**
 * Face-SDK login callback for AddTerminalFullQBActivity. A successful login starts the willingness
 * face verification, and a passed verification loads the order by activity.orderNo.
 */
public class AddTerminalFullQBFaceCallback implements FaceLoginCallback {
    public final AddTerminalFullQBActivity activity;

    public AddTerminalFullQBFaceCallback(AddTerminalFullQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFailed(ErrorInfo errorInfo) {
        Logger.logInfo("onLoginFailed!");
        if (errorInfo != null) {
            LogBuilderHelper.appendAndLog(new StringBuilder().append("登录失败！domain=").append((String) errorInfo.domain).append(" ;code= ").append((String) errorInfo.code).append(" ;desc=").append((String) errorInfo.desc).append(";reason=")
                    ,(String)errorInfo.reason);
            // Domain "WBFaceErrorDomainParams" gets its own parameter-error toast; every other
            // domain shares the generic login-failure text.
            if (((String) errorInfo.domain).equals("WBFaceErrorDomainParams")) {
                ToastUtils.s(activity, "传入参数有误！" + (String) errorInfo.desc);
            } else {
                ToastUtils.s(activity, "登录刷脸sdk失败！" + (String) errorInfo.desc);
            }
        } else {
            Logger.logError("sdk返回error为空！");
        }
    }

    @Override
    public void onLoginSuccess() {
        // The waiting dialog is closed before the verification screen opens.
        activity.dismissWaitingDialog();
        FaceLivenessConfig.getInstance().startVerify(activity, new FaceVerifyCallback() {
            @Override
            public void onVerifyFinish(FaceVerifyResult result) {
                if (result != null) {
                    // activity.presenter must be a TradePresenter here, or the cast throws.
                    if (result.success) {
                        Logger.logDebug("意愿性刷脸成功!" + result.toString());
                        result.toString();
                        ((TradePresenter)activity.presenter).loadByCode(activity.orderNo );

                    } else {
                        Logger.logDebug("意愿性刷脸失败!" + result.toString());
                        ErrorInfo errorInfo = result.error;
                        result.toString();
                        if (errorInfo != null) {
                            LogBuilderHelper.appendAndLog(new StringBuilder().append("失败详情：domain=").append((String) errorInfo.domain).append(" ;code= ").append((String) errorInfo.code).append(" ;desc=").append((String) errorInfo.desc).append(";reason=")
                                    ,(String)errorInfo.reason);
                            ToastUtils.s(activity, "刷脸失败!" + (String) errorInfo.desc);
                        } else {
                            Logger.logError("sdk返回error为空！");
                        }

                    }
                } else {
                    Logger.logError("sdk返回结果为空！");
                }
                Logger.logDebug("更新userId");
                // updateUserId runs after every outcome, including a null result and a failed
                // verification.
                FaceLivenessConfig.getInstance().updateUserId();

            }
        });
    }
}
