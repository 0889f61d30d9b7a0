/*
 * Stand-in for WbFaceWillRes (com.tencent.cloud.huiyansdkface.facelight.net.model, Tencent cloud face-verify SDK), a plain stand-in for a class the SDK
 * holds and the tree names, written from the app's callers: the willingness resources of a session (type and question).
 */
package com.tencent.cloud.huiyansdkface.facelight.net.model;

public class WbFaceWillRes {
    public String willType;
    public WbFaceWillContent content;
}

