/*
 * Click listener for the exit dialog of TinyQBpreSettleReject_3Activity. It dismisses the dialog
 * and then calls ActivityStack.finishAll.
 */
package app.dialog;

import android.view.View;

import app.lifecycle.ActivityStack;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleReject_3Activity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class TinyPreSettleRejectClickListener extends BaseActivity.SingleClickListener {

    public final TinyQBpreSettleReject_3Activity activity;

    public TinyPreSettleRejectClickListener(TinyQBpreSettleReject_3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        // Dismissing before finishAll closes the dialog while its activity is still alive.
        activity.exitDialog.dismiss();
        ActivityStack.finishAll();
    }
}
