/*
 * Cancel button of the permission dialog on UpdateMerNameQBActivity. It dismisses the dialog and
 * finishes the activity, so declining the prompt leaves the screen.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.UpdateMerNameQBActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class UpdateMerNameCancelClickListener extends BaseActivity.SingleClickListener {

    public final UpdateMerNameQBActivity activity;

    public UpdateMerNameCancelClickListener(UpdateMerNameQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.permissionDialog.dismiss();
        activity.finish();
    }
}
