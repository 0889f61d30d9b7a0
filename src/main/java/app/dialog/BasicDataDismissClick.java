/*
 * Click handler that only closes the basic data activity's dialog. The activity and the rest of
 * the stack stay open.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.BasicDataQBpreActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class BasicDataDismissClick extends BaseActivity.SingleClickListener {

    public final BasicDataQBpreActivity activity;

    public BasicDataDismissClick(BasicDataQBpreActivity act) {
        this.activity = act;
    }

    @Override
    public void onSingleClick(View v) {
        // basicDialog must already be set on the activity when the click arrives, since it is used
        // without a null check.
        activity.basicDialog.dismiss();
    }
}
