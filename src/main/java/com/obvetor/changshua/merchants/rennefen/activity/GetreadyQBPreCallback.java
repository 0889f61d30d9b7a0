/*
 * Handles megLiveManager preparation and detection for GetreadyQBActivity. onPreStart shows a
 * waiting dialog, and onPreFinish hides it and starts detection only when errorCode is 1000,
 * otherwise showing a "code:message" toast. A detection code of 1000 passes sessionId, the
 * detection data and the legal person's ID number and name to TradePresenter.submitDetails.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import app.presenter3.TradePresenter;

import app.util.Logger;
import util.ShortToast;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class GetreadyQBPreCallback implements PreCallback {
    public final GetreadyQBActivity activity;
    /**
     * Kept from construction and passed unchanged to submitDetails.
     */
    public final String sessionId;

    public GetreadyQBPreCallback(GetreadyQBActivity activity,String sessionId) {
        this.activity = activity;
        this.sessionId = sessionId;
    }

    @Override
    public void onPreFinish(String token, int errorCode, String errorMessage) {
        activity.dismissWaitingDialog();
        Logger.logDebug("??????????" + errorCode+"errorMessage="+errorMessage);
        if (errorCode == 1000) {
            activity.megLiveManager.setVerticalDetectionType(0);
            activity.megLiveManager.startDetect(new DetectCallback() {
                @Override
                public void onDetectFinish(String token, int code, String errorMessage, String data) {
                    Logger.logDebug("!!!!!!!!!!!!!!" + code+"errorMessage="+errorMessage);
                    // Other detection codes are only logged; the user sees no toast.
                    if (code== 1000) {
                        ((TradePresenter)activity.presenter).submitDetails(sessionId,data,activity.legalIdcardNo ,activity.legalIdcardName );
                    }
                }
            });
        } else {
            // Example: errorCode 7 with message "x" shows the toast "7:x", using activity.activity
            // as the context.
            ShortToast.showToast(activity.activity,errorCode+":" + errorMessage);
        }
    }

    @Override
    public void onPreStart() {
        activity.showWaitingDialog("");
    }
}
