package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.ui.activity.other.UnionpayCardActivity;

import app.util.KeyboardHelper;

/**
 * Card number field of the union-pay card change screen: while a number is typed the soft keyboard
 * stays open (as on the union-pay report card screen); an empty field never opens it.
 */
public class BankCardNumberWatcher implements TextWatcher {
    private final UnionpayCardActivity activity;

    public BankCardNumberWatcher(UnionpayCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0 && !KeyboardHelper.isKeyboardVisible(activity.activity)) {
            KeyboardHelper.getInstance(activity.activity).toggleKeyboard();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
