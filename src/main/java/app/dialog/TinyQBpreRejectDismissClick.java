/*
 * Click handler that dismisses the activity's basic dialog and then finishes every activity
 * tracked by ActivityStack.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleRejectActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.lifecycle.ActivityStack;

/**
 * 点击事件
 */
public class TinyQBpreRejectDismissClick extends BaseActivity.SingleClickListener {
    public final TinyQBpreSettleRejectActivity activity;

    public TinyQBpreRejectDismissClick(TinyQBpreSettleRejectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        // The dialog is dismissed before finishAll so that it does not outlive its activity.
        activity.basicDialog.dismiss();
        ActivityStack.finishAll();
    }
}
