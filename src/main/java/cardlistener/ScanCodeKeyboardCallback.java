package cardlistener;

import com.obvetor.changshua.merchants.ui.activity.cardpackage.ScanCodeUpdataCardActivity;

import app.util.KeyboardVisibilityHelper;

/**
 * Hiding the keyboard drops the focus of bank_num, so its focus listener runs the card lookup.
 */
public class ScanCodeKeyboardCallback implements KeyboardVisibilityHelper.FocusCallback {
    public final ScanCodeUpdataCardActivity activity;

    public ScanCodeKeyboardCallback(ScanCodeUpdataCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {

    }

    @Override
    public void onKeyboardHidden() {
        activity.bank_num.clearFocus();
    }
}
