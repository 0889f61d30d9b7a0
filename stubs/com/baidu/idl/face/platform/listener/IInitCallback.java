/*
 * Stand-in for IInitCallback (com.baidu.idl.face.platform.listener, Baidu face liveness SDK), a
 * plain stand-in written from the app's callers: told whether FaceSDKManager.initialize succeeded.
 */
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
