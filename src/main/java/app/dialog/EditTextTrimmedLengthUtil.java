/*
 * Returns the trimmed text length, so " 12 " gives 2 and whitespace-only text gives 0.
 */
package app.dialog;

import android.widget.EditText;

public final class EditTextTrimmedLengthUtil {
    public static int getTrimmedLength(EditText editText) {
        return editText.getText().toString().trim().length();
    }
}
