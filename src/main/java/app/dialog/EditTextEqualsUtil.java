/*
 * Compares an EditText's trimmed text to a string, so " abc " matches "abc".
 */
package app.dialog;

import android.widget.EditText;

public final class EditTextEqualsUtil {
    public static boolean equalsText(EditText editText, String text) {
        return editText.getText().toString().trim().equals(text);
    }
}
