/*
 * Stand-in for Base64Utils (com.baidu.idl.face.platform.utils, Baidu face liveness SDK), written
 * from the app's callers: Base64 decoding with android.util.Base64 flags.
 */
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public class Base64Utils {

    private Base64Utils() {
    }

    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }
}
