/*
 * Stand-in for FaceWillResResult (com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result, Tencent cloud face-verify SDK), a plain stand-in for a class the SDK
 * holds and the tree names, written from the app's callers: the decrypted willingness resources (type and questions).
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result;

import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;

public class FaceWillResResult {
    public String code;
    public String msg;
    public String willType;
    public WbFaceWillContent[] willContentList;
}

