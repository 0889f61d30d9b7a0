/*
 * Stand-in for WbCloudFaceVerifyLoginListener (com.tencent.cloud.huiyansdkface.facelight.api.
 * listeners, Tencent cloud face-verify SDK), a plain stand-in written from the app's callers: told
 * whether the SDK login (initWillSdk) succeeded.
 */
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;

public interface WbCloudFaceVerifyLoginListener {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
