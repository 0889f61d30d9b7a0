/*
 * When the TinyQBpreSettleReject_3 card number field loses focus with text in it, bankPickStep is
 * set to 1. The SettleQueryPresenter then queries with the number, spaces removed.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleReject_3Activity;

import app.presenter3.SettleQueryPresenter;

public class TinyQBpreSettleReject3CardFocusListener implements View.OnFocusChangeListener {
    public final TinyQBpreSettleReject_3Activity activity;

    public TinyQBpreSettleReject3CardFocusListener(TinyQBpreSettleReject_3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.edt_cardNumber.clearFocus();
            // No minimum length applies here, unlike the StandardCard_1 check. Any non-empty entry
            // is queried, and an empty field changes nothing.
            if (EditTextLengthUtil.getLength(activity.edt_cardNumber) != 0) {
                activity.bankPickStep = 1;
                ((SettleQueryPresenter) activity.presenter)
                    .queryByName(activity.edt_cardNumber.getText().toString().replace(" ", ""));
            }
        }
    }
}
