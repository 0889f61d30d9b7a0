/*
 * Stand-in for FlashReq (com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight,
 * Tencent cloud face-verify SDK), a plain stand-in for a class the SDK holds and the tree names: the
 * colour-flash (light liveness) data a compare request carries. Nothing produces it here.
 */
package com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight;

import java.io.Serializable;

public class FlashReq implements Serializable {
}
