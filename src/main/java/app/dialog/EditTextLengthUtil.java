/*
 * Returns the untrimmed text length, so "ab " gives 3.
 */
package app.dialog;

import android.widget.EditText;

public final class EditTextLengthUtil {
    public static int getLength(EditText editText) {
        return editText.getText().toString().length();
    }
}
