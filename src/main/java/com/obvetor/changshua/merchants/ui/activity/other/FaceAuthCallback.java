/*
 * Handles the login result of the Tencent Cloud face-verify SDK for an AddTerminalActivity. On
 * login failure it closes the waiting dialog, logs the error's domain, code, desc and reason, and
 * shows a toast. On login success it starts the verification. A passed verification asks the
 * activity's DevicePresenter to query the device by dmCode and orderNo. A failed one logs and
 * toasts, and bumps authType unless the code is "41000". The SDK instance is released after every
 * verification result.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import com.luck.picture.lib.tools.ToastUtils;

import app.presenter.DevicePresenter;

import app.dialog.LogBuilderHelper;
import app.util.Logger;

import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public class FaceAuthCallback implements WbCloudFaceVerifyLoginListener {

  /**
   * Activity that supplies the dialog, toasts, presenter, dmCode, orderNo and authType used by
   * both callbacks.
   */
  public final AddTerminalActivity activity;

  public FaceAuthCallback(AddTerminalActivity activity) {
    this.activity = activity;
  }

  // 登录刷脸sdk失败
  @Override
  public void onLoginFailed(WbFaceError error) {
    Logger.logInfo("onLoginFailed!");
    // The waiting dialog is closed before any logging, so it goes away even when error is null.
    activity.dismissWaitingDialog();
    if (error != null) {
      LogBuilderHelper.appendAndLog(new StringBuilder().append("登录失败！domain=")
          .append(error.getDomain())
          .append(" ;code= ").append(error.getCode())
          .append(" ;desc=").append(error.getDesc())
          .append(";reason="), error.getReason());
      // A params-domain error gets its own toast prefix; every other domain falls to the generic
      // login-failure toast.
      if (error.getDomain().equals("WBFaceErrorDomainParams")) {
        ToastUtils.s(activity, new StringBuilder().append("传入参数有误！").append(error.getDesc()).toString());
      } else {
        ToastUtils.s(activity, new StringBuilder().append("登录刷脸sdk失败！").append(error.getDesc()).toString());
      }
    } else {
      Logger.logError("sdk返回error为空！");
    }
  }

  // 登录成功后开始意愿性刷脸
  @Override
  public void onLoginSuccess() {
    activity.dismissWaitingDialog();
    // The anonymous result listener reads the activity's fields only when onFinish fires, not when
    // it is created.
    WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity, new WbCloudFaceVerifyResultListener() {
      @Override
      public void onFinish(WbFaceVerifyResult result) {
        if (result != null) {
          // Only a successful result goes on to query the device with the activity's current
          // dmCode and orderNo.
          if (result.isSuccess()) {
            Logger.logDebug(new StringBuilder().append("意愿性刷脸成功!").append(result.toString()).toString());
            result.toString();
            ((DevicePresenter) activity.presenter).queryDevice(activity.dmCode, activity.orderNo);
          } else {
            Logger.logDebug(new StringBuilder().append("意愿性刷脸失败!").append(result.toString()).toString());
            WbFaceError error = result.getError();
            result.toString();
            if (error != null) {
              LogBuilderHelper.appendAndLog(new StringBuilder().append("失败详情：domain=")
                  .append(error.getDomain())
                  .append(" ;code= ").append(error.getCode())
                  .append(" ;desc=").append(error.getDesc())
                  .append(";reason="), error.getReason());

              // Every failure except code "41000" increments authType by one; a "41000" failure
              // leaves it unchanged.
              if (!error.getCode().equals("41000")) {
                activity.authType++;
              }

              ToastUtils.s(activity, new StringBuilder().append("刷脸失败!").append(error.getDesc()).toString());
            } else {
              Logger.logError("sdk返回error为空！");
            }
          }
        } else {
          Logger.logError("sdk返回结果为空！");
        }
        Logger.logDebug("更新userId");
        // Runs after every branch, including a null result, so the SDK is released whether
        // verification passed, failed or returned nothing.
        WbCloudFaceVerifySdk.getInstance().release();
      }
    });
  }
}
