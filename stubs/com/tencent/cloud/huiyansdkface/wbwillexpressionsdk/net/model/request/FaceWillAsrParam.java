/*
 * Stand-in for FaceWillAsrParam (com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request, Tencent cloud face-verify SDK), a plain stand-in for a class the SDK
 * holds and the tree names, written from the app's callers: the body of a speech-recognition request (the answer audio and the retry count).
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request;

public class FaceWillAsrParam {
    public String answerAudio;
    public String asrRetryNum;
}

