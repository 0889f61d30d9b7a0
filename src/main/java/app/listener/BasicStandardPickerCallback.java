/*
 * Connects a ScopePickerDialog to the standard-upgrade screen. A confirmed choice stores the
 * business-category name and code on the activity and shows the name in scopeText. A search key is
 * passed to the presenter's loadDetail, and both confirm and cancel set activity.scopeDialog to
 * null.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardNewtoStandardActivity;
import app.picker.ScopePickerDialog;
import app.presenter.BasicStandardPresenter;

public class BasicStandardPickerCallback implements ScopePickerDialog.ScopePickerListener {
    private final BasicStandardNewtoStandardActivity activity;
    public BasicStandardPickerCallback(BasicStandardNewtoStandardActivity activity) {this.activity = activity;}
    @Override
    public void onConfirm(String name, String code) {
        activity.mermccName = name;
        activity.mermcc = code;
        activity.scopeText.setText(name);
        // Clearing scopeDialog here and in cancel means the activity holds no picker reference
        // once the dialog closes either way.
        activity.scopeDialog = null;
    }

    /**
     * Throws ClassCastException unless the presenter is a BasicStandardPresenter.
     */
    @Override
    public void onSearch(String key) {
        ((BasicStandardPresenter) activity.presenter).loadDetail(key);
    }

    @Override
    public void cancel() {
        activity.scopeDialog = null;
    }
}
