package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.presenter.BankTask;
import util.ShortToast;

import com.obvetor.changshua.merchants.rennefen.activity.StandardCard_1Activtiy;

/**
 * Click handler for the bank card screen; {@code action} selects the clicked control.
 */
public final class CardInfoClickListener implements View.OnClickListener {
    public final int action;
    public final StandardCard_1Activtiy activity;

    public CardInfoClickListener(StandardCard_1Activtiy activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 focuses the account field, 1 closes the card dialog, and any other value
        // validates and queries.
        switch (action) {
            case 0: {
                StandardCard_1Activtiy act0 = activity;

                // The field is made focusable first; requestFocus has no effect on a view that
                // cannot take focus.
                act0.numberEdit.setFocusable(true);
                act0.numberEdit.setFocusableInTouchMode(true);
                act0.numberEdit.requestFocus();
                InputMethodManager imm0 = (InputMethodManager) act0.numberEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm0.showSoftInput(act0.numberEdit, 0);
                // Puts the cursor at the end of the existing number.
                act0.numberEdit.setSelection(act0.numberEdit.getText().toString().length());

                break;
            }
            case 1: {
                StandardCard_1Activtiy act1 = activity;

                act1.bankDialog.dismiss();

                break;
            }
            default: {
                StandardCard_1Activtiy act2 = activity;

                if (TextUtils.isEmpty(act2.nameText.getText().toString())) {
                    ShortToast.showToast(act2.activity, "未识别出开户银行");
                } else {
                    if (TextUtils.isEmpty(act2.numberEdit.getText().toString())) {
                        ShortToast.showToast(act2.activity, "未识别出开户账号！");
                    } else {
                        // Length is counted after spaces are stripped, so spaces do not count
                        // toward the 16.
                        if (act2.numberEdit.getText().toString().replace(" ", "").length() < 16) {
                            ShortToast.showToast(act2.activity, "请输入正确的银行卡号！");
                        } else {
                            // queryMode is set to 2 before the lookup starts.
                            act2.queryMode = 2;
                            ((BankTask) act2.presenter).loadAccount(act2.numberEdit.getText().toString().replace(" ", ""));
                        }
                    }
                }

                break;
            }
        }
    }
}
