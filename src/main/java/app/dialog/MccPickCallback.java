/*
 * Handles the business scope dialog on the reject screen. Confirm writes the chosen code, name and
 * operNo into rejectDto and shows the name. Search sends the query to the presenter with request
 * type 2. Confirm and cancel both drop pendingText.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBRejectActivity;

import app.picker.ScopeDialog;
import app.presenter3.QBMerchantPresenter;

public class MccPickCallback implements ScopeDialog.OnScopeActionListener {
    public final BasicStandardQBRejectActivity activity;

    public MccPickCallback(BasicStandardQBRejectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String s, String s1, String operno) {
        // The second argument is stored as the MCC code and the first as its display name.
        activity.rejectDto.setMcc(s1);
        activity.rejectDto.setMccName(s);
        activity.rejectDto.setOperNo(operno);
        activity.tv_fanwei.setText(s);
        activity.pendingText = null;
    }

    @Override
    public void onSearch(String search) {
        ((QBMerchantPresenter) activity.presenter).requestData(2, search);
    }

    @Override
    public void cancel() {
        activity.pendingText = null;
    }
}
