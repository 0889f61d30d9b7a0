/*
 * Dismisses the activity's exit dialog on a single click. exitDialog is read when the click
 * arrives and must be non-null at that point.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleReject_3Activity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class TinyQBpreSettleRejectDismissListener extends BaseActivity.SingleClickListener {
    public final TinyQBpreSettleReject_3Activity activity;

    public TinyQBpreSettleRejectDismissListener(TinyQBpreSettleReject_3Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.exitDialog.dismiss();
    }
}
