/*
 * Click handler for TinyQBpreSettleReject_3Activity chosen by action. Action 0 focuses
 * cardNumberInput and shows the soft keyboard with the cursor at the end, action 1 dismisses
 * bankDialog, and any other value submits the entered number.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.presenter3.SettleQueryPresenter;
import util.ShortToast;

import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleReject_3Activity;

public final class TinyClickListener implements View.OnClickListener {
    public final int action;
    public final TinyQBpreSettleReject_3Activity activity;

    public TinyClickListener(TinyQBpreSettleReject_3Activity activity, int type) {
        this.action=type;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Focusability is enabled before requestFocus, which a non-focusable view would
                // refuse.
                activity.cardNumberInput.setFocusable(true);
                activity.cardNumberInput.setFocusableInTouchMode(true);
                activity.cardNumberInput.requestFocus();
                ((InputMethodManager) activity.cardNumberInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(activity.cardNumberInput, 0);
                activity.cardNumberInput.setSelection(activity.cardNumberInput.getText().toString().length());
                break;
            case 1:
                activity.bankDialog.dismiss();
                break;
            default:
                // Only emptiness is checked, with no minimum length. Non-empty text has its spaces
                // removed and is passed to the presenter's queryByName after bankPickStep is set
                // to 2, so text of only spaces is sent as an empty string.
                if (TextUtils.isEmpty(activity.cardNumberInput.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户账号！");
                } else {
                    activity.bankPickStep = 2;
                    ((SettleQueryPresenter) activity.presenter).queryByName(activity.cardNumberInput.getText().toString().replace(" ", ""));
                }
                break;

        }
    }
}
