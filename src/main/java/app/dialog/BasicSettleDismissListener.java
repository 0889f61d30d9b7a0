/*
 * On a single click, dismisses the settlement screen's dialog and then calls
 * ActivityRegistry.finishAll().
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBSettleActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.lifecycle.ActivityRegistry;

public class BasicSettleDismissListener extends BaseActivity.SingleClickListener {

    public final BasicStandardQBSettleActivity activity;

    public BasicSettleDismissListener(BasicStandardQBSettleActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        // The activity's dialog field is read when the click arrives and must be non-null at that
        // point.
        activity.dialog.dismiss();
        ActivityRegistry.finishAll();
    }
}
