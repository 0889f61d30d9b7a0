/*
 * Runs a face liveness check in two stages and sends a successful result to the activity's trade
 * presenter. onPreStart opens a waiting dialog. onPreFinish closes it and, only for code 1000,
 * sets vertical detection type 0 and starts full detection; any other code is shown as a toast.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

import app.presenter3.TradePresenter;

import app.util.Logger;
import util.ShortToast;

public class FacePreDetectCallback implements PreCallback {
    /**
     * This token from the constructor is the one submitted, not the token the SDK passes back to
     * the callbacks.
     */
    public final String bizToken;
    public final AddTerminalFullQBActivity activity;

    public FacePreDetectCallback(AddTerminalFullQBActivity activity, String bizToken) {
        this.activity = activity;
        this.bizToken = bizToken;
    }

    @Override
    public void onPreStart() {
        activity.showWaitingDialog("");

    }

    @Override
    public void onPreFinish(String bizToken, int errorCode, String errorMessage) {
        activity.dismissWaitingDialog();
        Logger.logDebug("??????????" + errorCode + "errorMessage=" + errorMessage);
        if (errorCode == 1000) {
            activity.megLiveManager.setVerticalDetectionType(0);
            activity.megLiveManager.startDetect(new DetectCallback() {
                @Override
                public void onDetectFinish(String bizToken, int errorCode,
                                           String errorMessage, String data) {
                    Logger.logDebug("!!!!!!!!!!!!!!" + errorCode + "errorMessage=" + errorMessage);
                    // Legal-person ID number and name are used when merchantType is 1 or
                    // settleAcctType is 0, otherwise the settlement ones; other codes are only
                    // logged.
                    if (errorCode == 1000) {
                        ((TradePresenter) activity.presenter).submitDetails(FacePreDetectCallback.this.bizToken, data, activity.merchantType == 1 || activity.settleAcctType == 0 ? activity.legalIdcardNo : activity.settleIdcardNo, activity.merchantType == 1 || activity.settleAcctType == 0 ? activity.legalIdcardName : activity.settleIdcardName);
                    }

                }
            });
        } else {
            ShortToast.showToast(activity.activity, errorCode + ":" + errorMessage);
        }
    }
}
