/*
 * Watches a text field on TinyQBpreSettleReject_3Activity. Whenever the field holds text and
 * KeyboardHelper reports the keyboard hidden, it calls toggleKeyboard. The before and after hooks
 * do nothing.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.KeyboardHelper;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleReject_3Activity;

public class TinyPreSettleTextWatcher implements TextWatcher {

    public final TinyQBpreSettleReject_3Activity activity;

    public TinyPreSettleTextWatcher(TinyQBpreSettleReject_3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text skips the check entirely, so deleting the last character never toggles the
        // keyboard.
        if (s.length() > 0) {
            if (!KeyboardHelper.isKeyboardVisible(activity.activity)) {
                // 键盘未弹起
                KeyboardHelper.getInstance(activity.activity).toggleKeyboard();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
