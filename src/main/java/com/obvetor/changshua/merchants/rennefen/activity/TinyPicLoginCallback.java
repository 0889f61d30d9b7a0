package com.obvetor.changshua.merchants.rennefen.activity;

import app.presenter3.TradePresenter;
import app.util.Logger;

import com.luck.picture.lib.tools.ToastUtils;

import faceerror.ErrorInfo;

import facesdk.FaceLivenessConfig;

import facecallback.FaceLoginCallback;
import facecallback.FaceVerifyCallback;

import faceresult.FaceVerifyResult;

import app.dialog.LogBuilderHelper;
import strings.StringBuilderFactory;

/**
 * Login callback for the picture flow. After login it runs face verification, and on success it
 * loads by activity.orderNo through the TradePresenter.
 */
public class TinyPicLoginCallback implements FaceLoginCallback {
    public final TinyPicQBActivity activity;
    public TinyPicLoginCallback(TinyPicQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFailed(ErrorInfo errorInfo) {
        Logger.logInfo("onLoginFailed!");
        if (errorInfo != null){
            LogBuilderHelper.appendAndLog(StringBuilderFactory.newBuilder("登录失败！domain=").append((String) errorInfo.domain)
                    .append(" ;code= ").append((String) errorInfo.code).append(" ;desc=").append((String) errorInfo.desc)
                    .append(";reason="), (String) errorInfo.reason);

            // Params-domain errors get a parameter toast; all others get the generic login-failure
            // toast.
            if (((String) errorInfo.domain).equals( "WBFaceErrorDomainParams")){
                ToastUtils.s(activity, StringBuilderFactory.newBuilder("传入参数有误！").append((String) errorInfo.desc).toString());
            }else {
                ToastUtils.s(activity, StringBuilderFactory.newBuilder("登录刷脸sdk失败！").append((String) errorInfo.desc).toString());
            }
        }else {
            Logger.logError("sdk返回error为空！");
        }
    }

    /**
     * start faceSDK
     */
    @Override
    public void startLogin() {
        // Closes the waiting dialog before the SDK verify screen takes over.
        activity.dismissWaitingDialog();  // 开始启动faceid的sdk 去掉loading 框
        //start faceid sdk
        FaceLivenessConfig.getInstance().startVerify(activity, new FaceVerifyCallback() {

            @Override
            public void onVerifyResult(FaceVerifyResult result) {
                if (result != null) {
                    // On success the activity's presenter must be a TradePresenter, because the
                    // cast below depends on it.
                    if (result.success) {
                        Logger.logDebug(StringBuilderFactory.newBuilder("意愿性刷脸成功!").append(result.toString()).toString());
                        result.toString();
                        ((TradePresenter)activity.presenter).loadByCode(activity.orderNo);
                    } else {
                        Logger.logDebug(StringBuilderFactory.newBuilder("意愿性刷脸失败!").append(result.toString()).toString());
                        ErrorInfo errorInfo = result.error;
                        // 失败详情，用来排查问题
                        result.toString();
                        if (errorInfo != null){
                            LogBuilderHelper.appendAndLog(StringBuilderFactory.newBuilder("失败详情：domain=").append((String) errorInfo.domain)
                                            .append(" ;code= ").append((String) errorInfo.code).append(" ;desc=")
                                            .append((String) errorInfo.desc).append(";reason="),
                                    (String) errorInfo.reason);
                            ToastUtils.s(activity, StringBuilderFactory.newBuilder("刷脸失败!").append((String) errorInfo.desc).toString());
                        }else {
                            Logger.logError("sdk返回error为空！");
                        }
                    }
                } else {
                    Logger.logError("sdk返回结果为空！");
                }
                Logger.logDebug("更新userId");
                // Reached after success, failure, null error or null result alike. This releases
                // the SDK once for each verify run.
                FaceLivenessConfig.getInstance().release();
            }
        });
    }
}
