package com.obvetor.changshua.merchants.rennefen.activity;

import api.MerchantApi;

import app.dialog.LogBuilderHelper;

import app.presenter3.SettleQueryPresenter;
import app.presenter3.UpdateObserver;

import app.util.Logger;

import com.luck.picture.lib.tools.ToastUtils;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import facecallback.FaceLoginCallback;
import facecallback.FaceVerifyCallback;

import faceerror.ErrorInfo;

import faceresult.FaceVerifyResult;

import facesdk.FaceLivenessConfig;

/**
 * Face-SDK login callback for BasicStandardQBSettleActivity. After a passed verification, the wish
 * result for activity.orderNo is fetched and handed to UpdateObserver.
 */
public class BasicStandardQBSettleFaceCallback implements FaceLoginCallback {
    public final BasicStandardQBSettleActivity activity;

    public BasicStandardQBSettleFaceCallback(BasicStandardQBSettleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFailed(ErrorInfo errorInfo) {
        Logger.logInfo("onLoginFailed!");
        if (errorInfo != null) {
            LogBuilderHelper.appendAndLog(new StringBuilder().append("登录失败！domain=").append((String) errorInfo.domain).append(" ;code= ").append((String) errorInfo.code).append(" ;desc=").append((String) errorInfo.desc).append(";reason=")
                    ,(String)errorInfo.reason);
            // Domain "WBFaceErrorDomainParams" gets its own parameter-error toast; all other
            // domains share one login-failure message.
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
                    if (result.success) {
                        Logger.logDebug("意愿性刷脸成功!" + result.toString());
                        result.toString();
                        // activity.presenter must be a SettleQueryPresenter, or this cast throws
                        // ClassCastException.
                        SettleQueryPresenter presenter = (SettleQueryPresenter) activity.presenter;
                        // The request result goes to UpdateObserver built on the presenter, not
                        // back to this callback.
                        MerchantApi.getWishResult(activity.orderNo).compose(RxSchedulersHelper.io_main()).subscribe(new UpdateObserver(presenter));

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
                // This runs after every outcome, including a null result and a failed
                // verification.
                FaceLivenessConfig.getInstance().updateUserId();

            }
        });
    }
}
