/*
 * Listens to the business scope dialog of the merchant upgrade screen. A search term triggers an
 * MCC code query, whose results go to a BankCardObserver around the activity's presenter, which
 * must be a BankCardPresenter. Confirming copies the chosen company name, scope and operator
 * number onto the activity and shows the company name in tv_fanwei.
 */
package app.dialog;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.rennefen.activity.MerchantUpgradeQBActivity;

import api.MerchantApi;
import app.picker.ScopeDialog;
import app.presenter3.BankCardObserver;
import app.presenter3.BankCardPresenter;

public class MerchantUpgradeAreaCallback implements ScopeDialog.OnScopeActionListener {
    public final MerchantUpgradeQBActivity activity;

    public MerchantUpgradeAreaCallback(MerchantUpgradeQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String companyName, String businessScope, String operatorNo) {
        activity.companyName = companyName;
        activity.businessScope = businessScope;
        activity.operatorNo = operatorNo;
        activity.tv_fanwei.setText(activity.companyName);
        // Both confirm and cancel clear scopeDialog, so the activity stops holding the closed
        // dialog.
        activity.scopeDialog = null;
    }

    @Override
    public void onSearch(String content) {
        BankCardPresenter presenter = (BankCardPresenter) activity.presenter;
        MerchantApi.queryMccCodes(2, content).compose(RxSchedulersHelper.io_main()).subscribe(new BankCardObserver(presenter));
    }

    @Override
    public void cancel() {
        activity.scopeDialog = null;
    }

}
