/*
 * Handles the result of logging in to the face-verification SDK for UserFragment, and each outcome
 * first hides the fragment's loading indicator. A failed login is logged and toasted with a prefix
 * chosen by the error domain. A successful login starts verification with an inner listener. A
 * passed verification is sent to the server with fragment.dmCode and fragment.faceOrderNo. A
 * failed one is logged and toasted and may increment fragment.sourcePhotoType. The SDK is released
 * once the listener finishes.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import app.util.Logger;

import api.MerchantApi;

import com.luck.picture.lib.tools.ToastUtils;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;





import app.dialog.LogBuilderHelper;

import app.presenter2.FaceAuthQueryObserver;
import app.presenter2.MinePresenter;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;

public class UserLoginCallback implements WbCloudFaceVerifyLoginListener {
    /**
     * Fragment whose loader, activity, presenter, identifiers and counter this callback reads and
     * writes.
     */
    public final UserFragment fragment;

    public UserLoginCallback(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginFailed(WbFaceError faceError) {
        Logger.logInfo("onLoginFailed!");
        fragment.hideLoading();
        // A null error produces only a log line, with no toast.
        if (faceError != null) {
            LogBuilderHelper.appendAndLog(new StringBuilder().append("登录失败！domain=").append(faceError.getDomain())
                    .append(" ;code= ").append(faceError.getCode()).append(" ;desc=").append(faceError.getDesc()).append(";reason="), faceError.getReason());
            // Only the exact domain WBFaceErrorDomainParams gets the invalid-parameter message;
            // any other domain gets the generic login-failed one.
            if (faceError.getDomain().equals("WBFaceErrorDomainParams")) {
                ToastUtils.s(fragment.getActivity(), new StringBuilder().append("传入参数有误！").append(faceError.getDesc()).toString());
            } else {
                ToastUtils.s(fragment.getActivity(), new StringBuilder().append("登录刷脸sdk失败！").append(faceError.getDesc()).toString());
            }
        } else {
            Logger.logError("sdk返回error为空！");
        }
    }

    @Override
    public void onLoginSuccess() {
        /**
         * 登录成功,接着去做刷脸
         */
        fragment.hideLoading();
        // The anonymous listener captures fragment, so the fragment stays referenced until
        // onFinish is delivered.
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(fragment.getActivity(), new WbCloudFaceVerifyResultListener() {
            @Override
            public void onFinish(WbFaceVerifyResult result) {
                if (result != null) {
                    // A local pass is not the final outcome. The server response goes to a
                    // FaceAuthQueryObserver (code 113) bound to the presenter, which must be a
                    // MinePresenter.
                    if (result.isSuccess()){
                        Logger.logDebug(new StringBuilder().append("意愿性刷脸成功!").append(result.toString()).toString());
                        result.toString();
                        // 调用服务端的接口，查刷脸结果
                        MinePresenter presenter = (MinePresenter) fragment.presenter;
                        // io_main runs the query on an IO thread and delivers the response on the
                        // main thread. dmCode and faceOrderNo are read now, so they must already
                        // hold the values for this verification.
                        MerchantApi.queryFaceAuth(fragment.dmCode, fragment.faceOrderNo).compose(RxSchedulersHelper.io_main())
                                .subscribe(new FaceAuthQueryObserver(presenter));

                    }else {
                        Logger.logDebug(new StringBuilder().append("意愿性刷脸失败!").append(result.toString()).toString());
                        WbFaceError error = result.getError();
                        result.toString();
                        if (error != null) {
                            LogBuilderHelper.appendAndLog(
                                    new StringBuilder().append("失败详情：domain=").append(error.getDomain()).append(" ;code= ")
                                            .append(error.getCode()).append(" ;desc=").append(error.getDesc()).append(";reason="),
                                    error.getReason());
                            // Any failure code other than 41000 adds 1 to sourcePhotoType. For
                            // example, a failure coded 41000 followed by two with other codes
                            // takes it from 0 to 2.
                            if (!error.getCode().equals("41000")) {
                                fragment.sourcePhotoType++;//失败后增加1
                            }
                            // The toast appears for every non-null error, including 41000.
                            ToastUtils.s(fragment.getActivity(), new StringBuilder().append("刷脸失败!").append(error.getDesc()).toString());
                        } else {
                            Logger.logError("sdk返回error为空！");
                        }
                    }
                }else {
                    //无返回结果的特殊情况
                    Logger.logError("sdk返回结果为空！");
                }
                // 刷脸结束
                Logger.logDebug("更新userId");
                // Release runs on every path, including a null result, so the SDK is freed after
                // each verification.
                WbCloudFaceVerifySdk.getInstance().release();
            }
        });

    }
}
