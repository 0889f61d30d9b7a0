/*
 * Replaces every literal occurrence of target, so "1234 5678" with " " replaced by "" gives
 * "12345678".
 */
package app.dialog;

import android.widget.EditText;

public final class EditTextReplaceUtil {
    public static String replaceText(EditText editText, String target, String replacement) {
        return editText.getText().toString().replace(target, replacement);
    }
}
