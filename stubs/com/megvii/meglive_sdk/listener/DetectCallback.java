/*
 * Stand-in for DetectCallback (com.megvii.meglive_sdk.listener, Megvii FaceID MegLive SDK), a plain
 * stand-in written from the app's callers: told how the liveness detection ended (1000 = success,
 * with the data to verify on the server).
 */
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    void onDetectFinish(String token, int errorCode, String errorMessage, String data);
}
