/*
 * Receives the action-reflection data that ActReflectCallable produces once AsyncRunner finishes,
 * and forwards it unchanged to the ActRefCallback given at construction.
 */
package app.facedetect;

import detect.ActRefCallback;

import com.tencent.youtu.ytposedetect.data.YTActRefData;

import liveness.AsyncRunner;

import app.util.Logger;

/**
 *<p>Title: ActReflectCallback.java </p>
 */
public final class ActReflectCallback implements AsyncRunner.Callback<YTActRefData> {

    public final ActRefCallback listener;

    public ActReflectCallback(ActRefCallback callback) {
        listener = callback;
    }

    @Override
    public void onResult(YTActRefData result) {
        // reading the static field makes sure AddressDisplayHelper is initialized
        int flag = AddressDisplayHelper.flag;
        Logger.info("r", "getActReflectData success,get bestImages!");
        // There is no null check, so a null result is passed straight through and the listener
        // must deal with it.
        listener.onActReflectData(result);
    }
}
