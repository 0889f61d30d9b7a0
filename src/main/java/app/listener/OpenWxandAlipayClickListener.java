/*
 * Click listener for OpenWxandAlipayActivity with a mode chosen at construction. Modes 0 and 2
 * only dismiss the activity's dialog. Mode 1 and any other value request read and write external
 * storage permissions, with the outcome going to a new OpenWxandAlipayPermissionCallback.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.OpenWxandAlipayActivity;

import app.util.PermissionHelper;

import java.util.Objects;

public final class OpenWxandAlipayClickListener implements View.OnClickListener {

    public final int mode;
    public final OpenWxandAlipayActivity activity;

    public OpenWxandAlipayClickListener(OpenWxandAlipayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // This mode makes no permission request.
                activity.dialog.dismiss();
                break;
            case 1:
                // requireNonNull throws NullPointerException before the permission request if the
                // activity is null.
                Objects.requireNonNull(activity);
                // Mode 1 and the default mode both ask for storage through
                // OpenWxandAlipayPermissionCallback.
                PermissionHelper.requestPermissions(activity, new OpenWxandAlipayPermissionCallback(activity), "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case 2:
                activity.dialog.dismiss();
                break;
            // Any mode other than 0, 1 and 2 lands here; for example, mode 5 requests storage
            // permissions.
            default:
                Objects.requireNonNull(activity);
                PermissionHelper.requestPermissions(activity, new OpenWxandAlipayPermissionCallback(activity), "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
        }
    }
}
