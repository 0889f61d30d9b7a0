/*
 * Stand-in for FaceWillVideoUploadResult (com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result, Tencent cloud face-verify SDK), a plain stand-in for a class the SDK
 * holds and the tree names, written from the app's callers: the decrypted answer of a video upload.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result;

public class FaceWillVideoUploadResult {
    public String code;
    public String msg;

    @Override
    public String toString() {
        return "FaceWillVideoUploadResult{code='" + code + "', msg='" + msg + "'}";
    }
}

