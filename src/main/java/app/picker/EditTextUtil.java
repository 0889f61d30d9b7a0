/*
 * Tells whether an EditText's current text, read as a string, is empty.
 */
package app.picker;

import android.text.TextUtils;
import android.widget.EditText;

public final class EditTextUtil {

    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

}
