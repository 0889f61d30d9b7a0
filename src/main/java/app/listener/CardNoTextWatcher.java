/*
 * Opens the soft keyboard on StandardCardActivtiy when the card number field holds text and the
 * keyboard is not showing.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.ui.activity.other.StandardCardActivtiy;

import app.util.KeyboardHelper;

public class CardNoTextWatcher implements TextWatcher {
    public final StandardCardActivtiy activity;

    public CardNoTextWatcher(StandardCardActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every edit, so the visibility check keeps the toggle from running while the
        // keyboard is already up; an emptied field never triggers it.
        if (s.length() > 0 && !KeyboardHelper.isKeyboardVisible(activity.activity)) {
            KeyboardHelper.getInstance(activity.activity).toggleKeyboard();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
