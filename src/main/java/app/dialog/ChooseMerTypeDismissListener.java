/*
 * Dismisses the activity's logout dialog on a single click. The dialog is looked up on the
 * activity when the click comes, not captured when the listener is made.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.ChooseMerTypeActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class ChooseMerTypeDismissListener extends BaseActivity.SingleClickListener {
    public final ChooseMerTypeActivity activity;

    public ChooseMerTypeDismissListener(ChooseMerTypeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.logoutDialog.dismiss();
    }
}
