/*
 * Closes the activity's confirm dialog on a single click, reading activity.confirmDialog at click
 * time rather than at construction.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpSecendQBActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class ScanCodeUpSecendQBClickListener extends BaseActivity.SingleClickListener {
    public final ScanCodeUpSecendQBActivity activity;

    public ScanCodeUpSecendQBClickListener(ScanCodeUpSecendQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.confirmDialog.dismiss();
    }
}
