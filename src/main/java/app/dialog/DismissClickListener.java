/*
 * Click handler for a dialog on the merchant scanning screen that closes the dialog and then the
 * activity that hosts it.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantOpenActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity.SingleClickListener;

/**
 * Dismisses the dialog and closes the activity
 */
public class DismissClickListener extends SingleClickListener {
    public final ScanningMerchantOpenActivity activity;

    public DismissClickListener(ScanningMerchantOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        // The dialog is dismissed before finish() so that it is not left showing on an activity
        // that is being torn down.
        activity.dialog.dismiss();
        // Exit the current Activity
        activity.finish();
    }
}
