/*
 * Stand-in for FaceWillVideoUploadParam (com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request, Tencent cloud face-verify SDK), a plain stand-in for a class the SDK
 * holds and the tree names, written from the app's callers: the body of a video upload (the video checksum).
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request;

public class FaceWillVideoUploadParam {
    public String videoMd5;
}

