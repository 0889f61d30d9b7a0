/*
 * Click handler for the exit dialog of BilingInformation_1Activtiy; it closes the dialog, then
 * calls ActivityRegistry.finishAll().
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.BilingInformation_1Activtiy;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.lifecycle.ActivityRegistry;

public class BilingInfoCloseClickListener extends BaseActivity.SingleClickListener {
    public final BilingInformation_1Activtiy activity;

    public BilingInfoCloseClickListener(BilingInformation_1Activtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        // The dialog is dismissed first, while its activity is still running, and only then are
        // the activities finished.
        activity.exitDialog.dismiss();
        ActivityRegistry.finishAll();
    }
}
