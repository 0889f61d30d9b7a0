/*
 * Compares an EditText's current text with a string; a null string gives false.
 */
package app.dialog;

import android.widget.EditText;

/**
 * EditText文本比较工具
 */

public final class TextEqualsUtil {

    public static boolean textEquals(EditText editText, String text) {
        return editText.getText().toString().equals(text);
    }
}
