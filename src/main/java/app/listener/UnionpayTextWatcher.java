/*
 * Reopens the soft keyboard on each text change while the card text is non-empty and the keyboard
 * is not visible, by calling toggleKeyboard on the KeyboardHelper instance.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.ui.activity.other.UnionpayreportCardActivity;
import app.util.KeyboardHelper;

public class UnionpayTextWatcher implements TextWatcher {
    private final UnionpayreportCardActivity activity;
    public UnionpayTextWatcher(UnionpayreportCardActivity activity) {this.activity = activity;}
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text, such as after the field is cleared, leaves the keyboard as it is.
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
