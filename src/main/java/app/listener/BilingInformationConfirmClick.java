/*
 * Confirm-button handler for the billing-information dialog: it closes the activity's basicDialog
 * and then ends every activity tracked by ActivityStack.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.BilingInformationActivtiy;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.lifecycle.ActivityStack;

public class BilingInformationConfirmClick extends BaseActivity.SingleClickListener {
    private final BilingInformationActivtiy activity;
    public  BilingInformationConfirmClick(BilingInformationActivtiy activity){
        this.activity=activity;
    }


    @Override
    public void onSingleClick(View view) {
        activity.basicDialog.dismiss();
        // Runs after the dismiss, so the dialog is closed while its host activity is still open.
        ActivityStack.finishAll();
    }
}
