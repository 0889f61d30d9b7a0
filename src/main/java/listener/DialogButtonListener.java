/*
 * Each dialog button gets its own instance, and the action fixed at construction picks the branch
 * in onClick. Any action other than 0 or 1 takes the lookup branch, not only 2. All branches act
 * on the activity's shared fields: cardNumberEdit, dialog, bankType and presenter.
 */
package listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvetor.changshua.merchants.ui.activity.cardpackage.ScanCodeUpdataCardActivity;

import app.presenter.AccountPresenter;
import util.ShortToast;

/**
 * Buttons of ScanCodeUpdataCardActivity's recognised-card dialog: 0 puts the cursor in the card
 * number for editing, 1 closes the dialog, 2 looks up the bank of the confirmed number (the answer,
 * code 3, fills the form because bankType is 2).
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final ScanCodeUpdataCardActivity activity;
    public final int action;

    public DialogButtonListener(ScanCodeUpdataCardActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // The field is made focusable in touch mode first so that requestFocus can take;
                // then the keyboard opens and the cursor goes after the last character.
                activity.cardNumberEdit.setFocusable(true);
                activity.cardNumberEdit.setFocusableInTouchMode(true);
                activity.cardNumberEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.cardNumberEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.cardNumberEdit, 0);
                activity.cardNumberEdit.setSelection(activity.cardNumberEdit.getText().toString().length());
                break;
            }
            case 1:
                activity.dialog.dismiss();
                break;
            default:
                // An empty number only shows a toast: bankType stays as it was and no request is
                // sent.
                if (TextUtils.isEmpty(activity.cardNumberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户账号！");
                } else {
                    // bankType is set before the request so the answer that comes back later finds
                    // it. Spaces are stripped, e.g. "6222 1234" is sent as "62221234".
                    activity.bankType = 2;
                    ((AccountPresenter) activity.presenter).requestCode(activity.cardNumberEdit.getText().toString().replace(" ", ""));
                }
                break;
        }
    }
}
