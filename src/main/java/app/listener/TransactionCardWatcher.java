/*
 * Text watcher for the transaction-card screen that opens the soft keyboard when the watched text
 * changes to a non-empty value while KeyboardHelper reports the keyboard hidden.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.ui.activity.other.TransactionCardActivity;

import app.util.KeyboardHelper;

public class TransactionCardWatcher implements TextWatcher {
    private final TransactionCardActivity activity;

    public TransactionCardWatcher(TransactionCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text, e.g. after clearing the field, never toggles; an already visible keyboard is
        // left alone.
        if (s.length()>0){
            if (!KeyboardHelper.isKeyboardVisible(activity.activity)) {
                KeyboardHelper.getInstance(activity.activity).toggleKeyboard();
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
