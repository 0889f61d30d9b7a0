/*
 * Dismisses the activity's permission dialog on a single click. The dialog is read from the
 * activity when clicked, so it must exist by then.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.UpdateMerNameQBActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class UpdateMerNameDismissListener extends BaseActivity.SingleClickListener {
    public final UpdateMerNameQBActivity activity;

    public UpdateMerNameDismissListener(UpdateMerNameQBActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.permissionDialog.dismiss();
    }
}
