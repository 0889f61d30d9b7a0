/*
 * Connects BankInfoDialog to StandardCardNewActivtiy. A chosen branch name is shown in
 * branchNameView, and a search keyword is sent with the activity's opening province and city to
 * queryBankBranches on the BankTask presenter. Select and cancel both clear branchDialog.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.StandardCardNewActivtiy;

import app.picker.BankInfoDialog;
import app.presenter.BankTask;

public class StandardCardInputCallback implements BankInfoDialog.BankSelectCallback {
    public final StandardCardNewActivtiy activity;
    public StandardCardInputCallback(StandardCardNewActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String branchName, String branchLineNo) {
        activity.branchNameView.setText(branchName);
        // Setting branchDialog to null drops the activity's reference once a branch is chosen, the
        // same as cancel does.
        activity.branchDialog = null;
    }
    @Override
    public void onSearch(String keyword) {
        ((BankTask) activity.presenter).queryBankBranches(activity.openingProvince,activity.openingCity,keyword);
    }
    @Override
    public void cancel() {
        activity.branchDialog = null;
    }
}
