/*
 * Resets the bank search when its text field becomes empty: the activity's chosen subbranch code
 * and name are blanked, its bank list is emptied and queryBanks loads banks again. Non-empty text
 * changes do nothing here.
 */
package app.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpBankListActivity;

public class BankSearchTextWatcher implements TextWatcher {
    public final ScanCodeUpBankListActivity activity;
    public BankSearchTextWatcher(ScanCodeUpBankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty also treats null as empty.
        if(TextUtils.isEmpty(s)){
            activity.subbranchCode="";
            activity.subbranchName="";
            activity.bankList.clear();
            activity.queryBanks();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
