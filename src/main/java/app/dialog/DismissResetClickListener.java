/*
 * On a single click, closes the back-confirmation dialog and then finishes every activity tracked
 * by ActivityRegistry.
 */
package app.dialog;

import android.view.View;

import app.lifecycle.ActivityRegistry;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBpreActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class DismissResetClickListener extends BaseActivity.SingleClickListener {
    public final BasicStandardQBpreActivity activity;

    public DismissResetClickListener(BasicStandardQBpreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        // The dialog is dismissed before the activities finish, so its window is not left attached
        // to an activity being torn down.
        activity.backConfirmDialog.dismiss();
        ActivityRegistry.finishAll();
    }
}
