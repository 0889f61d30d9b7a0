/*
 * Runs WbCloudFaceVerifySdk login and verification for MachineInformation_1Activity. Both login
 * outcomes dismiss the waiting dialog. On login success, verification starts, and a passed check
 * calls DevicePresenter.queryDevice with activity.dmCode and activity.orderNo. A failed check
 * whose error code is not 41000 increments activity.verifyType, and that count persists on the
 * activity across attempts. The SDK singleton is released at the end of each onFinish.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import app.dialog.LogBuilderHelper;

import app.presenter.DevicePresenter;

import app.util.Logger;

import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;





public class MachineInformation1FaceCallback implements WbCloudFaceVerifyLoginListener {
    public final MachineInformation_1Activity activity;

    public MachineInformation1FaceCallback(MachineInformation_1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFailed(WbFaceError errorInfo) {
        Logger.logInfo("onLoginFailed!");
        // The dialog is dismissed here as well as on success, so a failed login does not leave the
        // waiting dialog showing.
        activity.dismissWaitingDialog();
        if (errorInfo != null) {
            LogBuilderHelper.appendAndLog(new StringBuilder().append("登录失败！domain=").append(errorInfo.getDomain()).append(" ;code= ").append(errorInfo.getCode()).append(" ;desc=").append(errorInfo.getDesc()).append(";reason=")
                    ,errorInfo.getReason());
            // The params domain gets its own toast prefix; all other domains get the generic
            // login-failure prefix.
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
                        // On a passed check, the presenter must be a DevicePresenter for the cast
                        // to succeed; queryDevice receives dmCode and orderNo in that order.
                        Logger.logDebug("意愿性刷脸成功!" + result.toString());
                        result.toString();
                        ((DevicePresenter) activity.presenter).queryDevice(activity.dmCode,activity.orderNo);

                    } else {
                        Logger.logDebug("意愿性刷脸失败!" + result.toString());
                        WbFaceError errorInfo = result.getError();
                        result.toString();
                        if (errorInfo != null) {
                            LogBuilderHelper.appendAndLog(new StringBuilder().append("失败详情：domain=").append(errorInfo.getDomain()).append(" ;code= ").append(errorInfo.getCode()).append(" ;desc=").append(errorInfo.getDesc()).append(";reason=")
                                    ,errorInfo.getReason());
                            String code= errorInfo.getCode();

                            // failures other than code 41000 count towards verifyType
                            if (!code.equals("41000"))
                            {
                                // Example: verifyType 0 becomes 1 after a failure with code "1",
                                // and a later failure with "41000" leaves it at 1.
                                activity.verifyType++;
                            }
                            ToastUtils.s(activity, "刷脸失败!" + errorInfo.getDesc());

                        } else {
                            // With no error object, nothing is counted and no toast appears.
                            Logger.logError("sdk返回error为空！");
                        }
                    }
                } else {
                    Logger.logError("sdk返回结果为空！");
                }
                Logger.logDebug("更新userId");
                // Runs after every branch, so the SDK is released once per finished attempt.
                WbCloudFaceVerifySdk.getInstance().release();

            }
        });
    }
}
