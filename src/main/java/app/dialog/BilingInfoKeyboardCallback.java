/*
 * Keyboard visibility callback for BilingInformation_1Activtiy that clears focus from the bank_num
 * field when the keyboard hides; showing the keyboard triggers nothing.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.BilingInformation_1Activtiy;

import app.util.KeyboardVisibilityHelper;

public class BilingInfoKeyboardCallback implements KeyboardVisibilityHelper.FocusCallback {
    public final BilingInformation_1Activtiy activity;

    public BilingInfoKeyboardCallback(BilingInformation_1Activtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {
        // No action needed when keyboard shows
    }

    @Override
    public void onKeyboardHidden() {
        // Without this, bank_num would keep its focus after the keyboard closes.
        activity.bank_num.clearFocus();
    }
}
