/*
 * Runs megLiveManager preparation and then detection for BasicStandardQBSettleActivity. onPreStart
 * shows the waiting dialog. onPreFinish hides it and starts detection only when errorCode is 1000.
 * A detection result with code 1000 is posted through MerchantApi.verifyFace with the stored
 * sessionId and observed by a PageObserver on the activity's SettleQueryPresenter. Any other
 * preparation code is shown to the user as a "code:message" toast.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import api.MerchantApi;

import app.presenter3.PageObserver;
import app.presenter3.SettleQueryPresenter;

import app.util.Logger;
import util.ShortToast;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

public class BasicStandardQBSettlePreCallback implements PreCallback {
    public final BasicStandardQBSettleActivity activity;
    /**
     * Fixed at construction and passed unchanged to verifyFace once detection succeeds.
     */
    public final String sessionId;

    public BasicStandardQBSettlePreCallback(BasicStandardQBSettleActivity activity,String sessionId) {
        this.activity = activity;
        this.sessionId = sessionId;
    }

    @Override
    public void onPreFinish(String token, int errorCode, String errorMessage) {
        activity.dismissWaitingDialog();
        Logger.logDebug("??????????" + errorCode+"errorMessage="+errorMessage);
        // Example: errorCode 1000 starts detection; errorCode 5 with message "x" skips detection
        // and shows the toast "5:x".
        if (errorCode == 1000) {
            activity.megLiveManager.setVerticalDetectionType(0);
            activity.megLiveManager.startDetect(new DetectCallback() {
                @Override
                public void onDetectFinish(String token, int code, String errorMessage, String data) {
                    Logger.logDebug("!!!!!!!!!!!!!!" + code+"errorMessage="+errorMessage);
                    // Detection codes other than 1000 are only logged, so no toast or request
                    // follows.
                    if (code== 1000) {
                        SettleQueryPresenter presenter = (SettleQueryPresenter) activity.presenter;
                        // settleAcctType 0 verifies the legal person, otherwise the settlement holder
                        int settleAcctType = activity.settleAcctType;
                        // Example: settleAcctType 1 picks settleIdcardNo and settleIdcardName,
                        // while settleAcctType 0 picks the legal fields.
                        String idcardNo = settleAcctType == 0 ? activity.legalIdcardNo : activity.settleIdcardNo;
                        String idcardName = settleAcctType == 0 ? activity.legalIdcardName : activity.settleIdcardName;
                        // data from detection is sent together with sessionId and the chosen ID
                        // card number and name.
                        MerchantApi.verifyFace(sessionId, data, idcardNo, idcardName).compose(RxSchedulersHelper.io_main()).subscribe(new PageObserver(presenter));
                    }
                }
            });
        } else {
            ShortToast.showToast(activity.activity,errorCode+":" + errorMessage);
        }
    }

    @Override
    public void onPreStart() {
        activity.showWaitingDialog("");
    }
}
