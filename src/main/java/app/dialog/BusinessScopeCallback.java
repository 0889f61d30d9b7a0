/*
 * Connects the business scope search dialog to UpdateMerNameQBActivity. Searches go through
 * MerchantApi.searchMcc, and results are handed to a BusinessScopeObserver built on the activity's
 * RecordQueryPresenter. A confirm stores the chosen MCC name and code on the activity and
 * refreshes its labels. Both confirm and cancel clear activity.scopePicker.
 */
package app.dialog;

import app.picker.ScopeSearchDialog;
import app.presenter3.BusinessScopeObserver;
import app.presenter3.RecordQueryPresenter;
import api.MerchantApi;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.rennefen.activity.UpdateMerNameQBActivity;

public class BusinessScopeCallback implements ScopeSearchDialog.SearchCallback {

    public final UpdateMerNameQBActivity activity;

    public BusinessScopeCallback(UpdateMerNameQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {
        activity.scopePicker = null;
    }

    @Override
    public void onSearch(String picStr) {
        // The activity's presenter must be a RecordQueryPresenter, or this cast fails. The search
        // result goes to BusinessScopeObserver.
        RecordQueryPresenter presenter = (RecordQueryPresenter) activity.presenter;
        // The leading 1 is passed as is to searchMcc, and the RxSchedulersHelper transformer is
        // applied before subscribing.
        MerchantApi.searchMcc(1, picStr).compose(RxSchedulersHelper.io_main()).subscribe(new BusinessScopeObserver(presenter));
    }

    @Override
    public void onConfirm(String mccName, String mcc) {
        // 确定
        activity.mccName = mccName;
        activity.mcc = mcc;
        activity.businessScope.setText(mccName);
        // The phone field's current text, the new scope name and tv_businessName are handed to
        // TextAppendUtil to build the business name label.
        TextAppendUtil.appendAndShow(new StringBuilder().append(activity.edt_card_phone.getText().toString()), activity.mccName, activity.tv_businessName);

        // The reference is dropped only after the fields and labels are updated.
        activity.scopePicker = null;
    }
}
