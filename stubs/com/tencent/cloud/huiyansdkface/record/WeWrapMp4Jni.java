/*
 * Stand-in for WeWrapMp4Jni (com.tencent.cloud.huiyansdkface.record, Tencent cloud face-verify SDK), a plain stand-in for a class the SDK
 * holds and the tree names, written from the app's callers: the SDK's native MP4 writer; there is no native library here and it writes nothing.
 */
package com.tencent.cloud.huiyansdkface.record;

public class WeWrapMp4Jni {
}

