/*
 * Click listener for a dialog on MerchantUpgradeQBActivity that works with authorizationBitmap.
 * The action fixed at construction chooses between tracking and sharing.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import app.util.EventTracker;
import com.obvetor.changshua.merchants.rennefen.activity.MerchantUpgradeQBActivity;
import share.ScanCodeHelper;

public final class UpgradeDialogClickListener implements View.OnClickListener {
    public final int action;
    public final MerchantUpgradeQBActivity activity;
    public final Dialog dialog;

    public UpgradeDialogClickListener(MerchantUpgradeQBActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 passes the bitmap to EventTracker under the AuthorizationDemo label before
        // dismissing. Any other action dismisses first and then shares the bitmap via
        // ScanCodeHelper with wxApi.
        switch (action) {
            case 0: {
                EventTracker.track(activity.authorizationBitmap, "AuthorizationDemo");
                dialog.dismiss();
            } break;

            default: {
                dialog.dismiss();
                ScanCodeHelper.shareImage(activity.wxApi, activity.authorizationBitmap, 0);
            } break;
        }
    }
}
