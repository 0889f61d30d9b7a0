/*
 * Watches the card's bank number field and shows the soft keyboard after any edit that leaves text
 * behind; a cleared field is left alone.
 */
package cardlistener;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.ui.activity.cardpackage.UpdataCardActivity;

import app.util.KeyboardHelper;

/**
 * Opens the soft keyboard as soon as bank_num holds any text.
 */
public class UpdataCardBankNumWatcher implements TextWatcher {
    public final UpdataCardActivity activity;

    public UpdataCardBankNumWatcher(UpdataCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence c, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence c, int start, int before, int count) {
        // Uses the full text length rather than count, so a deletion with digits left still
        // counts.
        if (c.length() > 0) {
            if (!KeyboardHelper.isKeyboardVisible(activity.activity)) {
                // toggleKeyboard runs only while the keyboard is hidden, so an open keyboard stays
                // open.
                KeyboardHelper.getInstance(activity.activity).toggleKeyboard();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
