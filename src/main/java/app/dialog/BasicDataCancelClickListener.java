/*
 * Click handler for the cancel option of the dialog stored in BasicData_1Activity.secondDialog; it
 * closes that dialog and nothing else.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.BasicData_1Activity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class BasicDataCancelClickListener extends BaseActivity.SingleClickListener {
    public final BasicData_1Activity activity;

    public BasicDataCancelClickListener(BasicData_1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        // secondDialog is read when the click happens, so it must already be assigned on the
        // activity by then.
        activity.secondDialog.dismiss();
    }
}
