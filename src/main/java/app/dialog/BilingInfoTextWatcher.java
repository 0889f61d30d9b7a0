/*
 * Text watcher for BilingInformation_1Activtiy that brings up the soft keyboard when the watched
 * field has text while the keyboard is hidden. The before and after hooks do nothing.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.rennefen.activity.BilingInformation_1Activtiy;

import app.util.KeyboardHelper;

public class BilingInfoTextWatcher implements TextWatcher {
    public final BilingInformation_1Activtiy activity;

    public BilingInfoTextWatcher(BilingInformation_1Activtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty text never toggles. The visibility check stops a toggle while the keyboard is
        // already shown. For example, typing "6" with the keyboard hidden toggles it once.
        if (charSequence.length() > 0 &&
            !KeyboardHelper.isKeyboardVisible(activity.activity)) {
            KeyboardHelper.getInstance(activity.activity).toggleKeyboard();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // No action needed
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // No action needed
    }
}
