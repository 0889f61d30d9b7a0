/*
 * Stand-in for FaceWillAsrResult (com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result, Tencent cloud face-verify SDK), a plain stand-in for a class the SDK
 * holds and the tree names, written from the app's callers: the decrypted answer of speech recognition.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result;

public class FaceWillAsrResult {
    public String code;
    public String msg;
    public String result;
    public String answer;
    public String asrRetryNum;
    public String requestId;

    @Override
    public String toString() {
        return "FaceWillAsrResult{code='" + code + "', msg='" + msg + "', result='" + result + "', requestId='" + requestId + "'}";
    }
}

