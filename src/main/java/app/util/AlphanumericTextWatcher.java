/*
 * Strips every character other than ASCII letters, digits and the U+4E00 to U+9FA5 range from an
 * EditText after each edit, rewriting the Editable in place.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class AlphanumericTextWatcher implements TextWatcher {

    public EditText editText =null;
    public AlphanumericTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String editable = s.toString();
        String str = editable.replaceAll("[^a-zA-Z0-9\u4E00-\u9FA5]", "");
        // The watcher is detached while the text is replaced so that the replace does not call
        // afterTextChanged again on itself, and it is attached again afterwards.
        editText.removeTextChangedListener(this);
        s.replace(0, s.length(), str.trim());
        editText.addTextChangedListener(this);
    }
}
