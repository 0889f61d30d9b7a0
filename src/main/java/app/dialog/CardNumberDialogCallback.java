package app.dialog;

import app.util.KeyboardVisibilityHelper;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBSettleActivity;

public class CardNumberDialogCallback implements KeyboardVisibilityHelper.FocusCallback {

    public final BasicStandardQBSettleActivity activity;

    public CardNumberDialogCallback(BasicStandardQBSettleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardHidden() {
        // When the keyboard hides, the card number field loses focus. That focus loss can start
        // BasicStandardQBSettleCardNumberFocusListener's lookup.
        activity.edt_cardNumber.clearFocus();
    }

    @Override
    public void onKeyboardShown() {
    }
}
