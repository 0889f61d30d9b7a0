/*
 * Drives megLiveManager preparation and detection for TinyCardQBActivity. onPreStart opens a
 * waiting dialog. onPreFinish closes it and begins detection only when errorCode is 1000,
 * otherwise showing a "code:message" toast. A detection code of 1000 sends sessionId, the
 * detection data and the legal person's ID number and name through MerchantApi.verifyFace on
 * io_main schedulers.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import api.MerchantApi;

import app.presenter3.NameQueryPresenter;
import app.presenter3.VerifyFaceObserver;

import app.util.Logger;
import util.ShortToast;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

public class TinyCardQBPreCallback implements PreCallback {
    public final TinyCardQBActivity activity;
    /**
     * Kept from construction and sent unchanged along with the detection data.
     */
    public final String sessionId;

    public TinyCardQBPreCallback(TinyCardQBActivity activity,String sessionId) {
        this.activity = activity;
        this.sessionId = sessionId;
    }

    @Override
    public void onPreFinish(String token, int errorCode, String errorMessage) {
        activity.dismissWaitingDialog();
        Logger.logDebug("??????????" + errorCode+"errorMessage="+errorMessage);
        if (errorCode == 1000) {
            // The detection type is set before each startDetect, and only after a preparation that
            // returned 1000.
            activity.megLiveManager.setVerticalDetectionType(0);
            activity.megLiveManager.startDetect(new DetectCallback() {
                @Override
                public void onDetectFinish(String token, int code, String errorMessage, String data) {
                    Logger.logDebug("!!!!!!!!!!!!!!" + code+"errorMessage="+errorMessage);
                    // Detection codes other than 1000 are only logged, so no request is sent.
                    if (code== 1000) {
                        // Throws ClassCastException unless the activity's presenter is a
                        // NameQueryPresenter.
                        NameQueryPresenter presenter = (NameQueryPresenter) activity.presenter;
                        // The response goes to VerifyFaceObserver built on the presenter, not
                        // back to this callback.
                        MerchantApi.verifyFace(sessionId, data, activity.legalIdcardNo, activity.legalIdcardName).compose(RxSchedulersHelper.io_main()).subscribe(new VerifyFaceObserver(presenter));
                    }
                }
            });
        } else {
            // Example: errorCode 3 with message "x" shows the toast "3:x", using activity.activity
            // as the context.
            ShortToast.showToast(activity.activity,errorCode+":" + errorMessage);
        }
    }

    @Override
    public void onPreStart() {
        activity.showWaitingDialog("");
    }
}
