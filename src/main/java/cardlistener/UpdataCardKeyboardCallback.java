package cardlistener;

import com.obvetor.changshua.merchants.ui.activity.cardpackage.UpdataCardActivity;

import app.util.KeyboardVisibilityHelper;

/**
 * Hiding the keyboard drops the focus of bank_num, so its focus listener runs the card lookup.
 */
public class UpdataCardKeyboardCallback implements KeyboardVisibilityHelper.FocusCallback {
    public final UpdataCardActivity activity;

    public UpdataCardKeyboardCallback(UpdataCardActivity activity) {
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
