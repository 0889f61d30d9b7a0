/*
 * When the TinyQBpreSettleReject card number field loses focus, a non-empty number is sent to the
 * NameQueryPresenter's queryByName.
 */
package app.dialog;

import android.view.View;

import app.presenter3.NameQueryPresenter;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleRejectActivity;

public class TinyQBpreSettleRejectCardNumberFocusListener implements View.OnFocusChangeListener {
    private final TinyQBpreSettleRejectActivity activity;

    public TinyQBpreSettleRejectCardNumberFocusListener(TinyQBpreSettleRejectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) { // 失去焦点
            activity.edt_card_num.clearFocus();

            // 检查卡号是否为空
            if (EditTextLengthUtil.getLength(activity.edt_card_num) == 0) {
                // An empty field leaves cardPhotoStep unchanged and starts no query; there is no
                // 16-character minimum, so any non-empty entry goes on.
                return;
            }

            // Step 1 marks a focus-loss query, while TinyQBpreSettleRejectCheckInfoClickListener uses 2. Spaces are stripped
            // before sending.
            activity.cardPhotoStep = 1;
            String accountNo = activity.edt_card_num.getText().toString().replace(" ", "");
            ((NameQueryPresenter) activity.presenter).queryByName(accountNo);
        }
    }
}
