/*
 * Handles the result of logging into the cloud face-verify SDK for the card screen. On failure it
 * logs the error's domain, code, desc and reason and shows a toast. On success it dismisses the
 * activity's waiting dialog and starts face verification. When verification passes, it asks the
 * server for the result of the activity's orderNo and hands the response to a DetailObserver built
 * on the activity's presenter, so that presenter must be a NameQueryPresenter. Every verification
 * finish, including a failed or null result, ends by releasing the SDK.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import api.MerchantApi;
import app.dialog.LogBuilderHelper;
import app.presenter3.DetailObserver;
import app.presenter3.NameQueryPresenter;
import app.util.Logger;
import text.StringBuilderFactory;

import com.luck.picture.lib.tools.ToastUtils;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;





public class TinyCardQBLoginCallback implements WbCloudFaceVerifyLoginListener {
    /**
     * Host screen: the toast context, the SDK's host, and the source of presenter and orderNo.
     */
    public final TinyCardQBActivity activity;
    public TinyCardQBLoginCallback(TinyCardQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFailed(WbFaceError errorInfo) {
        Logger.logInfo("onLoginFailed!");
        if (errorInfo != null){
            LogBuilderHelper.appendAndLog(StringBuilderFactory.newBuilder("登录失败！domain=").append(errorInfo.getDomain())
                    .append(" ;code= ").append(errorInfo.getCode()).append(" ;desc=").append(errorInfo.getDesc())
                    .append(";reason="), errorInfo.getReason());

            // Only the parameter domain gets the "bad input" wording; every other domain is
            // reported as an SDK login failure.
            if (errorInfo.getDomain().equals( "WBFaceErrorDomainParams")){
                ToastUtils.s(activity, StringBuilderFactory.newBuilder("传入参数有误！").append(errorInfo.getDesc()).toString());
            }else {
                ToastUtils.s(activity, StringBuilderFactory.newBuilder("登录刷脸sdk失败！").append(errorInfo.getDesc()).toString());
            }
        }else {
            // A null error is only logged, so the user gets no toast in this case.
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
                    if (result.isSuccess()) {
                        Logger.logDebug(StringBuilderFactory.newBuilder("意愿性刷脸成功!").append(result.toString()).toString());
                        result.toString();

                        // The cast throws ClassCastException if the activity's presenter is not a
                        // NameQueryPresenter.
                        NameQueryPresenter nameQueryPresenter = (NameQueryPresenter) activity.presenter;
                        String orderNo = activity.orderNo;
                        // The wish-result request is composed with the project's scheduler helper,
                        // and the DetailObserver passes what comes back to the presenter.
                        MerchantApi.getWishResult(orderNo)
                                .compose(RxSchedulersHelper.io_main())
                                .subscribe(new DetailObserver(nameQueryPresenter));
                    } else {
                        Logger.logDebug(StringBuilderFactory.newBuilder("意愿性刷脸失败!").append(result.toString()).toString());
                        WbFaceError errorInfo = result.getError();
                        // 失败详情，用来排查问题
                        result.toString();
                        // A failed result without an error object is only logged, with no toast.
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
                    // A null result is logged only, but the SDK is still released below.
                    Logger.logError("sdk返回结果为空！");
                }
                Logger.logDebug("更新userId");
                // Release runs after every branch, including success, where the server request
                // started above may still be pending; that request does not use the SDK.
                WbCloudFaceVerifySdk.getInstance().release();
            }
        });
    }

}
