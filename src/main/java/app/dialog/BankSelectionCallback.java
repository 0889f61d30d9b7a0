/*
 * Receives scope picker events: confirm stores the chosen name and code and shows the name, search
 * passes the keyword to the presenter, and confirm and cancel both clear scopeDialog.
 */
package app.dialog;

import app.presenter.BasicStandardPresenter;
import app.picker.ScopePickerDialog;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandard_1Activity;

public class BankSelectionCallback implements ScopePickerDialog.ScopePickerListener {
    private final BasicStandard_1Activity activity;
    
    public BankSelectionCallback(BasicStandard_1Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onConfirm(String name, String code) {
        activity.mermccName = name;
        activity.mermcc = code;
        // 显示所选名称
        activity.scopeText.setText(name);
        // 重置对话框引用
        activity.scopeDialog = null;
    }
    
    /**
     * activity.presenter must be a BasicStandardPresenter, or this cast throws ClassCastException.
     */
    @Override
    public void onSearch(String keyword) {
        ((BasicStandardPresenter) activity.presenter).loadDetail(keyword);
    }
    
    @Override
    public void cancel() {
        activity.scopeDialog = null;
    }
}
