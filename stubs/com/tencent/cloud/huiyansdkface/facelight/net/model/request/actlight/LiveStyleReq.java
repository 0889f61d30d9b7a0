/*
 * Stand-in for LiveStyleReq (com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight,
 * Tencent cloud face-verify SDK), a plain stand-in for a class the SDK holds and the tree names,
 * written from the app's callers: the request for a light-liveness style, made from the measured
 * ambient light (lux) and the liveness SDK's version text.
 */
package com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight;

public class LiveStyleReq {
    public final float lux;
    public final String version;

    public LiveStyleReq(float lux, String version) {
        this.lux = lux;
        this.version = version;
    }
}
