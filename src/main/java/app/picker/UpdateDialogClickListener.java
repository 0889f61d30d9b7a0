/*
 * Answers a PermissionDialog: confirming opens this app's system settings screen using the update
 * dialog's context, and cancelling does nothing.
 */
package app.picker;

import android.view.View;

import app.util.UriUtils;

public class UpdateDialogClickListener implements PermissionDialog.PermissionDialogListener{

    public final VersionUpdateDialog dialog;

    public UpdateDialogClickListener(VersionUpdateDialog dialog3) {
        this.dialog = dialog3;
    }

    @Override
    public void onConfirm(View view) {
        UriUtils.openAppSettings(dialog.context);
    }

    @Override
    public void onCancel(View view) {

    }
}
