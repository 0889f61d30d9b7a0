/*
 * Click listener for the dialog on ScanningMerchantNotcertifiedActivity, whose behaviour is fixed
 * by the action given at construction.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantNotcertifiedActivity;
import share.ScanCodeHelper;

public final class ScanningNotcertifiedClickListener implements View.OnClickListener {
    public final int action;
    public final ScanningMerchantNotcertifiedActivity activity;

    public ScanningNotcertifiedClickListener(ScanningMerchantNotcertifiedActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 only dismisses the dialog. Any other action first shares shareBitmap through
        // ScanCodeHelper with wxApi and a final argument of 0, then dismisses.
        switch (action) {
            case 0: {
                activity.dialog.dismiss();
            } break;

            default: {
                ScanCodeHelper.shareImage(activity.wxApi, activity.shareBitmap, 0);
                activity.dialog.dismiss();
            } break;
        }
    }
}
