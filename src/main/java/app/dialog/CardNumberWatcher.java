/*
 * Makes sure the soft keyboard is open while text is being entered into the card number field of
 * the credit card authentication screen.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.KeyboardHelper;

import com.obvetor.changshua.merchants.rennefen.activity.CreditCardAuthenticationQBActivity;

public class CardNumberWatcher implements TextWatcher {
    public final CreditCardAuthenticationQBActivity activity;

    public CardNumberWatcher(CreditCardAuthenticationQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a non-empty field triggers this, so clearing the text does not reopen the keyboard.
        // The visibility check keeps toggleKeyboard from running while the keyboard already shows.
        if (s.length() > 0) {
            if (!KeyboardHelper.isKeyboardVisible(activity.activity)) {
                KeyboardHelper.getInstance(activity.activity).toggleKeyboard();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
