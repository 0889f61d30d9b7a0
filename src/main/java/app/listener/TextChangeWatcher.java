/*
 * Text watcher that opens the soft keyboard when the watched text is non-empty while the helper
 * reports the keyboard hidden.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.KeyboardHelper;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class TextChangeWatcher implements TextWatcher {
    public final BaseActivity activity;

    public TextChangeWatcher(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only non-empty text with the keyboard reported hidden triggers the toggle; clearing the
        // field to length 0 does nothing.
        if (s.length() > 0 && !KeyboardHelper.isKeyboardVisible(activity.activity)) {
            KeyboardHelper.getInstance(activity.activity).toggleKeyboard();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
