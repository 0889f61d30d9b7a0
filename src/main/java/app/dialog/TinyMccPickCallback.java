/*
 * Handles the searchable scope dialog on the reject screen. Confirm writes the MCC code and name
 * into rejectData, shows the name, and fills the business name. Search sends the code to the
 * presenter with request type 1. Confirm and cancel both drop scopePicker.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreRejectActivity;

import app.picker.ScopeSearchDialog;
import app.presenter3.MultiQueryPresenter;

public class TinyMccPickCallback implements ScopeSearchDialog.SearchCallback {
    public final TinyQBpreRejectActivity activity;

    public TinyMccPickCallback(TinyQBpreRejectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String name, String mcc) {
        activity.rejectData.setMcc(mcc);
        activity.rejectData.setMccName(name);
        activity.tv_fanwei.setText(name);
        // The business name is the edt_card_phone text followed directly by the scope name, for
        // example "A" and "B" giving "AB".
        activity.tv_businessName.setText(
            new StringBuilder().append(activity.edt_card_phone.getText().toString())
                .append(name).toString());
        // The picker reference is cleared on both confirm and cancel.
        activity.scopePicker = null;
    }

    @Override
    public void onSearch(String code) {
        ((MultiQueryPresenter) activity.presenter).queryByCode(1, code);
    }

    @Override
    public void cancel() {
        activity.scopePicker = null;

    }
}
