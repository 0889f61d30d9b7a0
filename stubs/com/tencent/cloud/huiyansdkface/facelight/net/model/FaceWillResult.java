/*
 * Stand-in for FaceWillResult (com.tencent.cloud.huiyansdkface.facelight.net.model, Tencent cloud face-verify SDK), a plain stand-in for a class the SDK
 * holds and the tree names, written from the app's callers: the decrypted answer of a willingness compare.
 */
package com.tencent.cloud.huiyansdkface.facelight.net.model;

public class FaceWillResult {
    public String code;
    public String msg;
    public String faceCode;
    public String faceMsg;
    public String similarity;
    public String liveRate;
    public String retry;
    public String riskInfo;
    public String sign;
    public String isRecorded;
    public String willCode;
    public String willMsg;

    @Override
    public String toString() {
        return "FaceWillResult{code='" + code + "', msg='" + msg + "', isRecorded='" + isRecorded + "'}";
    }
}

