/*
 * Receives the push registration result for SpalshActivity. On success, the device token is logged
 * on the UI thread. On failure, the error code and description are written to logcat under the tag
 * MainActivity.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.util.Log;

import com.umeng.message.api.UPushRegisterCallback;

import app.util.Logger;

/**
 * 友盟回调
 */
public class SplashPushRegisterCallback implements UPushRegisterCallback {

    public final SpalshActivity activity;

    public SplashPushRegisterCallback(final SpalshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String deviceToken) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.logDebugWithTag("**************", "deviceToken --> " + deviceToken);
            }
        });
    }

    @Override
    public void onFailure(String errCode, String errDesc) {
        Log.d("MainActivity", "code:" + errCode + " msg:" + errDesc);
    }
}
