/*
 * Stand-in for WbCloudFaceVerifyResultListener (com.tencent.cloud.huiyansdkface.facelight.api.
 * listeners, Tencent cloud face-verify SDK), a plain stand-in written from the app's callers: told
 * the outcome of a verification.
 */
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
