/*
 * Click handler that dismisses the activity's confirm dialog and then finishes every activity
 * tracked by ActivityStack.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBReject_4Activity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.lifecycle.ActivityStack;

/**
 * 点击事件
 */
public class RejectDismissClick extends BaseActivity.SingleClickListener {
    public final BasicStandardQBReject_4Activity activity;

    public RejectDismissClick(BasicStandardQBReject_4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        // The dialog is dismissed before the activities finish, so its window does not outlive its
        // host activity.
        activity.confirmDialog.dismiss();
        ActivityStack.finishAll();
    }
}
