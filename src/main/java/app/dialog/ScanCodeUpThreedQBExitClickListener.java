/*
 * Exit button of the dialog on the ScanCodeUpThreedQB screen: a single click closes the activity's
 * dialog, then finishes every screen on ActivityStack that is not already finishing, ending the
 * flow.
 */
package app.dialog;

import android.view.View;

import app.lifecycle.ActivityStack;
import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpThreedQBActivtiy;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class ScanCodeUpThreedQBExitClickListener extends BaseActivity.SingleClickListener {
    private final ScanCodeUpThreedQBActivtiy activity;
    
    public ScanCodeUpThreedQBExitClickListener(ScanCodeUpThreedQBActivtiy activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSingleClick(View v) {
        activity.dialog.dismiss();
        ActivityStack.finishAll();
    }
}
