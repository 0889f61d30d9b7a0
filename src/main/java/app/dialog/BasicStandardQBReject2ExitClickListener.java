/*
 * Handles a single click by first dismissing the activity's basicDialog and then calling
 * ActivityStack.finishAll.
 */
package app.dialog;

import android.view.View;

import app.lifecycle.ActivityStack;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBReject_2Activity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class BasicStandardQBReject2ExitClickListener extends BaseActivity.SingleClickListener {
    private final BasicStandardQBReject_2Activity activity;
    
    public BasicStandardQBReject2ExitClickListener(BasicStandardQBReject_2Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSingleClick(View v) {
        // The dialog is dismissed before the activities are finished, so it does not outlive the
        // activity whose window holds it.
        activity.basicDialog.dismiss();
        ActivityStack.finishAll();
    }
}
