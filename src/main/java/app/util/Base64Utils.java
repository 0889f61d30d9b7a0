package app.util;

import android.util.Base64;

/**
 * Base64 text to bytes.
 */
public final class Base64Utils {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
