package cardlistener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.cardpackage.UpdataCardActivity;

import app.dialog.EditTextLengthUtil;
import app.presenter.AccountPresenter;

/**
 * When bank_num loses focus with a number in it, looks the bank up (result code 3). pendingAction
 * 1 makes the result fill in the bank name.
 */
public class UpdataCardBankNumFocusListener implements View.OnFocusChangeListener {
    public final UpdataCardActivity activity;

    public UpdataCardBankNumFocusListener(UpdataCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.bank_num.clearFocus();
            if (EditTextLengthUtil.getLength(activity.bank_num) == 0) {
                return;
            }
            activity.pendingAction = 1;
            ((AccountPresenter) activity.presenter).requestCode(activity.bank_num.getText().toString().replace(" ", ""));
        }
    }
}
