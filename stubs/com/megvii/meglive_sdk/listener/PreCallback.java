/*
 * Stand-in for PreCallback (com.megvii.meglive_sdk.listener, Megvii FaceID MegLive SDK), a plain
 * stand-in written from the app's callers: told when the pre-detection (preDetect) starts and how it
 * ended (1000 = ready to detect).
 */
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    void onPreFinish(String token, int errorCode, String errorMessage);
}
