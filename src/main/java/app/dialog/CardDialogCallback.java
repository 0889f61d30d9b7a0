/*
 * Callback for the bank branch dialog of the settlement card activity. A selection stores the
 * branch name and shows it. A search sends the keyword, with the chosen opening province and city,
 * to the presenter's branch query. A selection or a cancel also clears the activity's dialog
 * reference.
 */
package app.dialog;

import app.picker.BankInfoDialog;
import app.presenter.BankTask;

import com.obvetor.changshua.merchants.rennefen.activity.StandardCard_1Activtiy;

public class CardDialogCallback implements BankInfoDialog.BankSelectCallback {

    public final StandardCard_1Activtiy activity;

    public CardDialogCallback(StandardCard_1Activtiy act) {
        this.activity = act;
    }

    @Override
    public void onSelect(String bankName, String bankCode) {

        // 记录支行
        activity.bankName = bankName;

        // 更新 UI
        activity.branchText.setText(bankName);

        // As in cancel, the dialog reference is dropped after a pick; the bank code passed in is
        // not stored.
        activity.branchDialog = null;
    }

    /**
     * The presenter must be a BankTask, or the cast throws ClassCastException.
     */
    @Override
    public void onSearch(String keyword) {

        ((BankTask) activity.presenter).queryBankBranches(
                activity.openingProvince,
                activity.openingCity,
                keyword
        );
    }

    @Override
    public void cancel() {
        // 解除弹窗引用
        activity.branchDialog = null;
    }
}
