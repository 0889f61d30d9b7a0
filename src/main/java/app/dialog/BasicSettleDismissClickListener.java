/*
 * Closes the settlement screen's dialog on a click, through BaseActivity's SingleClickListener
 * base. The dialog field is read at click time, so it must be set by then.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBSettleActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class BasicSettleDismissClickListener extends BaseActivity.SingleClickListener {
    public final BasicStandardQBSettleActivity activity;

    public BasicSettleDismissClickListener(BasicStandardQBSettleActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.dialog.dismiss();
    }
}
