/*
 * Handles the cancel tap on the tip dialog that BasicDataPermissionCallback builds, closing
 * activity.tipDialog without starting live detection.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class BasicDataCancelClick extends BaseActivity.SingleClickListener {
    private final BasicDataActivity activity;
    public BasicDataCancelClick(BasicDataActivity activity) { this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.tipDialog.dismiss();
    }


}
