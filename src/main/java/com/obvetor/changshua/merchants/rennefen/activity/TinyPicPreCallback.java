/*
 * Runs the two stages of a liveness check for the picture screen. onPreStart shows the activity's
 * waiting dialog and onPreFinish dismisses it. A preparation code of 1000 sets vertical detection
 * type 0 and starts detection, while any other code shows a "code:message" toast. A detection code
 * of 1000 submits the constructor's requestToken, the detection data and the activity's legal ID
 * number and name through its TradePresenter. Any other detection code is only logged.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import app.presenter3.TradePresenter;
import app.util.Logger;
import util.ShortToast;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class TinyPicPreCallback implements PreCallback {
    public final TinyPicQBActivity activity;
    /**
     * Token submitted with the detection data; the token that onPreFinish receives is not used for
     * submission.
     */
    public final String requestToken;
    public TinyPicPreCallback(TinyPicQBActivity activity, String requestToken) {
        this.activity = activity;
        this.requestToken = requestToken;
    }

    @Override
    public void onPreFinish(String token, int code, String errorMessage) {
        activity.dismissWaitingDialog();
        Logger.logDebug("??????????" + code + "errorMessage=" + errorMessage);
        if (code == 1000) {
            // 配置检测相关的参数
            activity.megLiveManager.setVerticalDetectionType(0);
            activity.megLiveManager.startDetect(new DetectCallback() {
                @Override
                public void onDetectFinish(String transactionId, int resultCode, String errorMessage,
                                           String data) {
                    Logger.logDebug("!!!!!!!!!!!!!!" + resultCode + "errorMessage=" + errorMessage);
                    // Only code 1000 submits; any other detection outcome is logged with no
                    // message to the user.
                    if (resultCode == 1000) {
                        ((TradePresenter) activity.presenter).submitDetails(requestToken, data,
                                activity.legalIdcardNo, activity.legalIdcardName);
                    }
                }
            });
        } else {
            // Shows the code and message together, for example "1001:" followed by the SDK's text.
            ShortToast.showToast(activity.activity,code + ":" + errorMessage);
        }
    }

    @Override
    public void onPreStart() {
        activity.showWaitingDialog("");
    }
}
