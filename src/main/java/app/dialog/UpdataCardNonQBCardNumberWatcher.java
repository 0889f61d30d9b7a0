/*
 * Keeps the soft keyboard open while the UpdataCardNonQB card number is edited. Any change leaving
 * text in the field toggles the keyboard, but only when KeyboardHelper reports it hidden.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.KeyboardHelper;
import com.obvetor.changshua.merchants.rennefen.activity.UpdataCardNonQBActivity;

public class UpdataCardNonQBCardNumberWatcher implements TextWatcher {
    private final UpdataCardNonQBActivity activity;

    public UpdataCardNonQBCardNumberWatcher(UpdataCardNonQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 文本变化前不需要处理
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field to empty never toggles, and neither does a change made while the
        // keyboard already shows.
        if (s.length() > 0 && !KeyboardHelper.isKeyboardVisible(activity.activity)) {
            KeyboardHelper.getInstance(activity.activity).toggleKeyboard();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 文本变化后不需要处理
    }
}
