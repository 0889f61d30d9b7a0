/*
 * Runs WbCloudFaceVerifySdk login and verification for AddTerminalQBActivity. onLoginSuccess
 * dismisses the waiting dialog and launches verification with a nested listener. A passed check
 * calls MerchantApi.getWishResult, composed with RxSchedulersHelper.io_main and subscribed to by a
 * WishResultObserver built on the activity's BindAccountPresenter. Failed logins and failed checks
 * are logged with domain, code, desc and reason, then toasted. Every onFinish ends with release()
 * on the SDK singleton, regardless of the outcome.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import api.MerchantApi;

import app.dialog.LogBuilderHelper;

import app.presenter3.BindAccountPresenter;
import app.presenter3.WishResultObserver;

import app.util.Logger;

import com.luck.picture.lib.tools.ToastUtils;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;





/**
 * Face-SDK login callback for AddTerminalQBActivity. After a passed verification, the wish result
 * for activity.orderNo is fetched and handed to WishResultObserver.
 */
public class AddTerminalQBFaceCallback implements WbCloudFaceVerifyLoginListener {
    /**
     * Supplies the context for toasts and for the SDK, plus the presenter and orderNo that are
     * read when verification finishes.
     */
    public final AddTerminalQBActivity activity;

    public AddTerminalQBFaceCallback(AddTerminalQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFailed(WbFaceError errorInfo) {
        // The waiting dialog is left as it is here; only onLoginSuccess dismisses it.
        Logger.logInfo("onLoginFailed!");
        if (errorInfo != null) {
            LogBuilderHelper.appendAndLog(new StringBuilder().append("登录失败！domain=").append(errorInfo.getDomain()).append(" ;code= ").append(errorInfo.getCode()).append(" ;desc=").append(errorInfo.getDesc()).append(";reason=")
                    ,errorInfo.getReason());
            // getDomain() is compared with a fixed domain string, so the params domain picks a
            // different toast prefix from every other domain.
            if (errorInfo.getDomain().equals("WBFaceErrorDomainParams")) {
                ToastUtils.s(activity, "传入参数有误！" + errorInfo.getDesc());
            } else {
                ToastUtils.s(activity, "登录刷脸sdk失败！" + errorInfo.getDesc());
            }
        } else {
            Logger.logError("sdk返回error为空！");
        }
    }

    @Override
    public void onLoginSuccess() {
        activity.dismissWaitingDialog();
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity, new WbCloudFaceVerifyResultListener() {
            @Override
            public void onFinish(WbFaceVerifyResult result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        Logger.logDebug("意愿性刷脸成功!" + result.toString());
                        result.toString();
                        // The cast throws ClassCastException if the activity's presenter is not a
                        // BindAccountPresenter.
                        BindAccountPresenter presenter = (BindAccountPresenter) activity.presenter;
                        // The request result goes to WishResultObserver built on the
                        // presenter, not back to this callback.
                        MerchantApi.getWishResult(activity.orderNo).compose(RxSchedulersHelper.io_main()).subscribe(new WishResultObserver(presenter));

                    } else {
                        Logger.logDebug("意愿性刷脸失败!" + result.toString());
                        WbFaceError errorInfo = result.getError();
                        result.toString();
                        // With a null error object the user gets no toast; only an error log
                        // records the failed check.
                        if (errorInfo != null) {
                            LogBuilderHelper.appendAndLog(new StringBuilder().append("失败详情：domain=").append(errorInfo.getDomain()).append(" ;code= ").append(errorInfo.getCode()).append(" ;desc=").append(errorInfo.getDesc()).append(";reason=")
                                    ,errorInfo.getReason());
                            ToastUtils.s(activity, "刷脸失败!" + errorInfo.getDesc());

                        } else {
                            Logger.logError("sdk返回error为空！");
                        }
                    }
                } else {
                    Logger.logError("sdk返回结果为空！");
                }
                Logger.logDebug("更新userId");
                // Runs on success, failure and null result alike, so the SDK is released once per
                // attempt. The request started on success keeps running on its own, unaffected by
                // this release.
                WbCloudFaceVerifySdk.getInstance().release();
            }
        });
    }
}
