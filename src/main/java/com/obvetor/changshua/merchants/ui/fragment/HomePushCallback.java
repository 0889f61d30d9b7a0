/*
 * Receives the push-registration result for HomeFragment. A failure is only written to the debug
 * log, and a success posts the device token to the dispatcher's handler, where the fragment's
 * presenter binds it.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import android.util.Log;

import com.umeng.message.api.UPushRegisterCallback;

import dispatch.Dispatcher;

import app.presenter.NoticePresenter;

public class HomePushCallback implements UPushRegisterCallback {
    public final HomeFragment fragment;

    public HomePushCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errCode, String errDesc) {
        Log.d("MainActivity", "code:" + errCode + " msg:" + errDesc);
    }

    @Override
    public void onSuccess(final String deviceToken) {
        // 通过 Handler 投递，绑定 deviceToken
        Dispatcher.Holder.INSTANCE.handler.post(new Runnable() {
            @Override
            public void run() {
                ((NoticePresenter) fragment.presenter).bindDeviceToken(deviceToken);
            }
        });
    }
}
