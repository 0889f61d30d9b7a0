/*
 * Runs face verification for MachineInformationNewActivity using WbCloudFaceVerifySdk. After a
 * successful SDK login, the waiting dialog is closed and verification starts. A passing result
 * triggers activity.presenter.queryDevice with the activity's dmCode and orderNo. A failing result
 * logs the SDK error and can raise activity.authType. The SDK instance is released at the end of
 * every onFinish, and a login failure closes the dialog, logs the error and chooses a message by
 * domain.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import com.luck.picture.lib.tools.ToastUtils;

import app.dialog.LogBuilderHelper;
import app.util.Logger;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;

/**
 * 刷脸回调
 */
public class MachineInformationNewFaceCallback implements WbCloudFaceVerifyLoginListener {
    /**
     * This activity supplies the waiting dialog, presenter, dmCode, orderNo and the authType
     * counter that this callback updates.
     */
    public final MachineInformationNewActivity activity;

    public MachineInformationNewFaceCallback(final MachineInformationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess() {
        // Closing the dialog here, and in onLoginFailed, means it never stays open after the login
        // step ends.
        activity.dismissWaitingDialog();
        // Verification is launched from activity, and its outcome is delivered to onFinish below.
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity, new WbCloudFaceVerifyResultListener() {
            @Override
            public void onFinish(WbFaceVerifyResult faceVerifyResult) {

                // A null result and a failure without an error object are only logged. No device
                // query runs and authType stays unchanged.
                if (faceVerifyResult != null) {
                    if (faceVerifyResult.isSuccess()) {
                        Logger.logDebug("意愿性刷脸成功!" + faceVerifyResult.toString());
                        faceVerifyResult.toString();

                        // This is the only path to queryDevice, so dmCode and orderNo must be
                        // populated before verification starts.
                        activity.presenter.queryDevice(activity.dmCode, activity.orderNo);

                    } else {
                        Logger.logDebug("意愿性刷脸失败!" + faceVerifyResult.toString());
                        WbFaceError error = faceVerifyResult.getError();
                        faceVerifyResult.toString();
                        if (error != null) {
                            // The domain, code and desc form one labelled string, and getReason()
                            // is handed to LogBuilderHelper as its own argument.
                            LogBuilderHelper.appendAndLog(new StringBuilder("失败详情：domain=").append(error.getDomain())
                                    .append(" ;code= ").append(error.getCode()).append(" ;desc=")
                                    .append(error.getDesc()).append(";reason="), error.getReason());
                          // A null error.getCode() would throw here. Codes other than "41000" increase
                          // activity.authType by one, and "41000" does not.
                          if (!error.getCode().equals("41000")){
                              activity.authType++;
                          }

                            // The fixed failure prefix plus the SDK's desc becomes the message
                            // passed with the activity to ToastUtils.s.
                            ToastUtils.s(activity, new StringBuilder("刷脸失败!").append(error.getDesc()).toString());

                        } else {
                            Logger.logError("sdk返回error为空！");
                        }
                    }
                } else {
                    Logger.logError("sdk返回结果为空！");
                }
                Logger.logDebug("更新userId");
                // This follows every branch, including a null result, so each onFinish releases
                // the SDK instance.
                WbCloudFaceVerifySdk.getInstance().release();
            }
        });
    }

    @Override
    public void onLoginFailed(WbFaceError error) {
        Logger.logInfo("onLoginFailed!");
        // Called before the null check, so the dialog closes whether or not error is present.
        activity.dismissWaitingDialog();
        if (error != null) {
            LogBuilderHelper.appendAndLog(new StringBuilder("登录失败！domain=").append(error.getDomain()).append(" ;code= ")
                    .append(error.getCode()).append(" ;desc=").append(error.getDesc())
                    .append(";reason="), error.getReason());

            // error.getDomain() must be non-null. Parameter errors and other login failures show
            // different toast prefixes.
            if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                ToastUtils.s(activity, new StringBuilder("传入参数有误！").append(error.getDesc()).toString());
            } else {
                ToastUtils.s(activity, new StringBuilder("登录刷脸sdk失败！").append(error.getDesc()).toString());
            }
        } else {
            // With no error object there is nothing to show, so only a log line is written.
            Logger.logError("sdk返回error为空！");
        }
    }
}
