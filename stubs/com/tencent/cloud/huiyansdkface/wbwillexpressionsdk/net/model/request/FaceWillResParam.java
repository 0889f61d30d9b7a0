/*
 * Stand-in for FaceWillResParam (com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request, Tencent cloud face-verify SDK), a plain stand-in for a class the SDK
 * holds and the tree names, written from the app's callers: the body of the willingness-resource request (the session ids).
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request;

import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;

public class FaceWillResParam {
    public String csrfToken = Param.getCsrfToken();
    public String version = Param.getVersion(false);
    public String orderNo = Param.getOrderNo();
}

