/*
 * Shared click handler for the buttons of a BasicStandardQBSettleActivity dialog, where the action
 * code picks the behavior. Every branch dismisses the dialog. Code 0 also records an event with
 * the activity's screenshot, and 1 shares that screenshot through activity.wxApi. Code 2 requests
 * camera and storage permissions with BasicSettleCameraCardCallback. Any other code asks the
 * activity for camera permission with type "4".
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBSettleActivity;

import share.ScanCodeHelper;
import app.util.EventTracker;
import app.util.PermissionHelper;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final BasicStandardQBSettleActivity activity;
    public final Dialog dialog;

    public DialogActionListener(BasicStandardQBSettleActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The event is tracked before the dialog is dismissed, while the other branches
                // dismiss first.
                EventTracker.track(this.activity.screenshot, "AuthorizationDemo");
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                ScanCodeHelper.shareImage(this.activity.wxApi, this.activity.screenshot, 0);
                return;
            case 2:
                this.dialog.dismiss();
                // The cast needs activity.activity to be a FragmentActivity; otherwise it throws a
                // ClassCastException.
                PermissionHelper.requestPermissions((FragmentActivity) this.activity.activity,
                        new BasicSettleCameraCardCallback(this.activity), "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            default:
                this.dialog.dismiss();
                this.activity.requestCameraPermission("4");
                return;
        }
    }
}
