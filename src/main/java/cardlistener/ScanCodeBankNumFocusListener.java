package cardlistener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.cardpackage.ScanCodeUpdataCardActivity;

import app.dialog.EditTextLengthUtil;
import app.presenter.AccountPresenter;

/**
 * When bank_num loses focus with a number in it, looks the bank up (result code 3). bankType 1
 * marks a typed number, so the result only sets the card type.
 */
public class ScanCodeBankNumFocusListener implements View.OnFocusChangeListener {
    public final ScanCodeUpdataCardActivity activity;

    public ScanCodeBankNumFocusListener(ScanCodeUpdataCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.bank_num.clearFocus();
            if (EditTextLengthUtil.getLength(activity.bank_num) == 0) {
                return;
            }
            activity.bankType = 1;
            ((AccountPresenter) activity.presenter).requestCode(activity.bank_num.getText().toString().replace(" ", ""));
        }
    }
}
