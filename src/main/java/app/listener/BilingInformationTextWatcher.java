/*
 * Opens the soft keyboard whenever the watched text changes to something non-empty while the
 * keyboard is hidden. KeyboardHelper is used both for the visibility check and for the toggle.
 * Only onTextChanged does any work; the other two callbacks are empty.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.ui.activity.other.BilingInformationActivtiy;

import app.util.KeyboardHelper;

/**
 * 文本变化监听
 */
public class BilingInformationTextWatcher implements TextWatcher {
    public final BilingInformationActivtiy activity;

    public BilingInformationTextWatcher(BilingInformationActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field to empty never touches the keyboard.
        if (s.length() > 0) {
            KeyboardHelper keyboardHelper;

            boolean keyboardVisible;

            keyboardVisible = KeyboardHelper.isKeyboardVisible(activity.activity);
            // The toggle runs only when KeyboardHelper reports the keyboard as not visible for the
            // activity's activity field.
            if (!keyboardVisible) {
                keyboardHelper = KeyboardHelper.getInstance(activity.activity);
                keyboardHelper.toggleKeyboard();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
