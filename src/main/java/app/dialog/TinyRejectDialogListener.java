/*
 * Click handler for the buttons of a TinyQBpreSettleReject_3Activity dialog, where the action code
 * picks the behavior. Every branch dismisses the dialog. Code 0 asks the activity for camera
 * permission with type "4", and 1 requests camera and storage permissions through
 * TinyCameraPermissionCallback. Code 2 records an event with activity.cardBitmap. Any other code
 * shares cardBitmap through activity.wxApi. The codes are numbered differently from
 * DialogActionListener, so each button's code must be checked against this switch.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleReject_3Activity;

import share.ScanCodeHelper;
import app.util.EventTracker;
import app.util.PermissionHelper;

public final class TinyRejectDialogListener implements View.OnClickListener {
    public final int action;
    public final TinyQBpreSettleReject_3Activity activity;
    public final Dialog dialog;

    public TinyRejectDialogListener(TinyQBpreSettleReject_3Activity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                activity.requestCameraPermission("4");
                return;
            case 1:
                dialog.dismiss();
                // activity.activity must be a FragmentActivity, or the cast throws.
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity,
                        new TinyCameraPermissionCallback(activity), "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            case 2:
                // The event is tracked before the dialog is dismissed, unlike the other branches.
                EventTracker.track(activity.cardBitmap, "AuthorizationDemo");
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                ScanCodeHelper.shareImage(activity.wxApi, activity.cardBitmap, 0);
                return;
        }
    }
}
