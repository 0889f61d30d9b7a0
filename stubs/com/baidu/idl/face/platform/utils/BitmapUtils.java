/*
 * Stand-in for BitmapUtils (com.baidu.idl.face.platform.utils, Baidu face liveness SDK), written
 * from the app's callers: a bitmap as JPEG bytes.
 */
package com.baidu.idl.face.platform.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    private BitmapUtils() {
    }

    /** JPEG bytes of {@code bitmap} at {@code quality} (0..100); null when it cannot be encoded. */
    public static byte[] bitmapCompress(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
            return null;
        }
        return out.toByteArray();
    }
}
