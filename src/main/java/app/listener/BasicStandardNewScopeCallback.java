/*
 * Receives the business scope picker's results on the new basic standard screen: a confirmed pick
 * stores and shows the chosen category, and a search hands the query to the screen's presenter.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardNewActivity;

import app.picker.ScopePickerDialog;
import app.presenter.BasicStandardPresenter;

public class BasicStandardNewScopeCallback implements ScopePickerDialog.ScopePickerListener {
    public final BasicStandardNewActivity activity;

    public BasicStandardNewScopeCallback(BasicStandardNewActivity activity) {
        this.activity = activity;
    }

    /**
     * confirm and cancel both clear scopePicker. onSearch leaves it set and only forwards the
     * query to the presenter.
     */
    @Override
    public void onConfirm(String selectedName, String selectedCode) {
        // The name goes to mermccName and scopeView; the code is kept only in mermcc.
        activity.mermccName = selectedName;
        activity.mermcc = selectedCode;
        activity.scopeView.setText(selectedName);
        activity.scopePicker = null;
    }

    /**
     * A presenter that is not a BasicStandardPresenter throws ClassCastException here.
     */
    @Override
    public void onSearch(String query) {
        ((BasicStandardPresenter) activity.presenter).loadDetail(query);
    }

    @Override
    public void cancel() {
        activity.scopePicker = null;
    }
}
