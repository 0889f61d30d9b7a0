/*
 * One listener class serves three controls on the bank card screen. Action 0 puts the cursor and
 * soft keyboard into the card number field. Action 1 closes the bank dialog. Any other action
 * checks the recognised bank name and card number, then starts an account lookup through the
 * BankTask presenter.
 */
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
        switch (action) {
            case 0: {
                // The view is made focusable first because requestFocus has no effect on a view
                // that cannot take focus.
                activity.numberEdit.setFocusable(true);
                activity.numberEdit.setFocusableInTouchMode(true);
                activity.numberEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.numberEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.numberEdit, 0);
                // This puts the cursor after the existing digits so typing continues at the end.
                activity.numberEdit.setSelection(activity.numberEdit.getText().toString().length());

                break;
            }
            case 1: {
                activity.bankDialog.dismiss();

                break;
            }
            default: {
                // Checks run in order: bank name present, number present, then at least 16 digits.
                // The first failure shows its toast and stops. For example, "6222 0000 1111 2222"
                // has 16 digits and passes, while "6222 0000 1111" has 12 and fails.
                if (TextUtils.isEmpty(activity.nameText.getText().toString())) {
                    // The activity's own activity field is passed as the toast context.
                    ShortToast.showToast(activity.activity, "未识别出开户银行");
                } else {
                    if (TextUtils.isEmpty(activity.numberEdit.getText().toString())) {
                        ShortToast.showToast(activity.activity, "未识别出开户账号！");
                    } else {
                        // Length is counted after spaces are stripped, so spaces do not count
                        // toward the 16.
                        if (activity.numberEdit.getText().toString().replace(" ", "").length() < 16) {
                            ShortToast.showToast(activity.activity, "请输入正确的银行卡号！");
                        } else {
                            // queryMode is set to 2 before the lookup starts.
                            activity.queryMode = 2;
                            ((BankTask) activity.presenter).loadAccount(activity.numberEdit.getText().toString().replace(" ", ""));
                        }
                    }
                }

                break;
            }
        }
    }
}
