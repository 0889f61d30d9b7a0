/*
 * Text watcher for TinyCardQBActivity that shows the soft keyboard when the watched field has text
 * and the keyboard is hidden. The before and after hooks do nothing.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.rennefen.activity.TinyCardQBActivity;

import app.util.KeyboardHelper;

public class TinyCardTextWatcher implements TextWatcher {
    public final TinyCardQBActivity activity;

    public TinyCardTextWatcher(TinyCardQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty text is skipped. The visibility check stops the toggle from running when the
        // keyboard is already up. For example, typing "8" with the keyboard hidden toggles it
        // once.
        if (charSequence.length() > 0 &&
            !KeyboardHelper.isKeyboardVisible(activity.activity)) {
            KeyboardHelper.getInstance(activity.activity).toggleKeyboard();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // No action needed
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // No action needed
    }
}
