/*
 * Watches the card-number input in CreditCardActivtiy. Whenever the text changes to a non-empty
 * value while the soft keyboard is hidden, it brings the keyboard back.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.ui.activity.other.CreditCardActivtiy;

import app.util.KeyboardHelper;

public class CreditCardTextWatcher implements TextWatcher {

    public final CreditCardActivtiy activity;

    public CreditCardTextWatcher(CreditCardActivtiy activtiy) {
        activity = activtiy;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text, such as after the field is cleared, leaves the keyboard alone.
        if (s.length() > 0) {
            if (!KeyboardHelper.isKeyboardVisible(activity.activity))
                KeyboardHelper.getInstance(activity.activity).toggleKeyboard();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
