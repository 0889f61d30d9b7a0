/*
 * Receives events from the scope picker dialog. A confirm stores the chosen MCC name and code on
 * BasicStandardActivity and shows the name, and a search sends the keyword to the presenter.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardActivity;

import app.picker.ScopePickerDialog;
import app.presenter.BasicStandardPresenter;

/**
 * Handles MCC category (经营范围) selection for the basic standard activity.
 */
public class BasicStandardScopeCallback implements ScopePickerDialog.ScopePickerListener {

    public final BasicStandardActivity activity;

    public BasicStandardScopeCallback(BasicStandardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String mccName, String mccCode) {
        activity.mermccName = mccName;
        activity.mermcc = mccCode;
        activity.fanweiText.setText(mccName);
        // Both confirm and cancel clear the activity's scopeDialog reference; a search keeps it.
        activity.scopeDialog = null;
    }

    @Override
    public void onSearch(String keyword) {
        ((BasicStandardPresenter) activity.presenter).loadDetail(keyword);
    }

    @Override
    public void cancel() {
        activity.scopeDialog = null;
    }
}
