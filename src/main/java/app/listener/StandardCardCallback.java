/*
 * Connects a BankInfoDialog to StandardCardActivtiy. Selecting a bank stores and shows its name,
 * and typing a keyword searches branches in the activity's opening province and city. Both
 * selection and cancel drop the activity's branchPicker reference.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.StandardCardActivtiy;

import app.picker.BankInfoDialog;
import app.presenter.BankTask;

public class StandardCardCallback implements BankInfoDialog.BankSelectCallback {

    public final StandardCardActivtiy activity;

    public StandardCardCallback(StandardCardActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String bankName, String bankNumber) {
        activity.bankName = bankName;
        activity.branchText.setText(bankName);
        activity.branchPicker = null;
    }

    @Override
    public void onSearch(String keyword) {
        ((BankTask) activity.presenter).queryBankBranches(activity.openingProvince, activity.openingCity, keyword);
    }

    @Override
    public void cancel() {
        activity.branchPicker = null;
    }
}
