/*
 * One instance is built per dialog button, and its fixed action selects the branch in onClick.
 * Every value except 0 and 1 falls to the lookup branch. The branches share the activity's
 * ed_card, dialog, pendingAction and presenter fields.
 */
package listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvetor.changshua.merchants.ui.activity.cardpackage.UpdataCardActivity;

import app.presenter.AccountPresenter;
import util.ShortToast;

/**
 * Buttons of UpdataCardActivity's recognised-card dialog: 0 puts the cursor in the card number for
 * editing, 1 closes the dialog, 2 looks up the bank of the confirmed number (the answer, model 3,
 * fills the form because pendingAction is 2).
 */
public final class MagneticCardClickListener implements View.OnClickListener {
    public final UpdataCardActivity activity;
    public final int action;

    public MagneticCardClickListener(UpdataCardActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // Focusability is turned on before requestFocus so the focus request succeeds; the
                // keyboard is then shown and the cursor moved to the end of the text.
                activity.ed_card.setFocusable(true);
                activity.ed_card.setFocusableInTouchMode(true);
                activity.ed_card.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.ed_card.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.ed_card, 0);
                activity.ed_card.setSelection(activity.ed_card.getText().toString().length());
                break;
            }
            case 1:
                activity.dialog.dismiss();
                break;
            default:
                // With no number typed, only a toast appears; pendingAction and the presenter are
                // left untouched.
                if (TextUtils.isEmpty(activity.ed_card.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户账号！");
                } else {
                    // Set before requestCode so the later answer sees it; spaces are removed, e.g.
                    // "6222 1234" becomes "62221234".
                    activity.pendingAction = 2;
                    ((AccountPresenter) activity.presenter).requestCode(activity.ed_card.getText().toString().replace(" ", ""));
                }
                break;
        }
    }
}
