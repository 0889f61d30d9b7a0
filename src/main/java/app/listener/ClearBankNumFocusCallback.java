/*
 * Takes focus away from the billing screen's bank_num field each time KeyboardVisibilityHelper
 * reports the keyboard hidden. The keyboard-shown event is ignored.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.BilingInformationActivtiy;

import app.util.KeyboardVisibilityHelper;

/**
 * 键盘焦点回调清空银行卡号输入框
 */
public class ClearBankNumFocusCallback implements KeyboardVisibilityHelper.FocusCallback {
    public final BilingInformationActivtiy activity;

    public ClearBankNumFocusCallback(BilingInformationActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardHidden() {
        activity.bank_num.clearFocus();
    }

    @Override
    public void onKeyboardShown() {
    }
}
