/*
 * Reacts to the storage permission request made from a VersionUpdateDialog. On refusal, it shows
 * the dialog's PermissionDialog telling the user how to enable the permission. On grant, it
 * updates the upgrade button and starts the update through yesCallback. A permanent refusal does
 * nothing.
 */
package app.picker;

import app.permission.PermissionCallback;

public class StorageDownloadCallback implements PermissionCallback {

    public final VersionUpdateDialog dialog;

    public StorageDownloadCallback(VersionUpdateDialog versionUpdateDlg) {
        this.dialog = versionUpdateDlg;
    }

    @Override
    public void onDenied() {
        VersionUpdateDialog versionUpdateDialog = this.dialog;
        if (versionUpdateDialog.updater != null) {
            // The existing prompt is dismissed, given new text and shown again, so updater keeps
            // one PermissionDialog instance.
            versionUpdateDialog.updater.dialog.dismiss();
        }
        VersionUpdateDialog versionUpdateDialog2 = this.dialog;
        String text = "在设置-应用中开启存储空间应用权限，以确保功能的正常使用！";
        if (versionUpdateDialog2.updater != null) {
            versionUpdateDialog2.updater.contentView.setText(text);
        } else {
            VersionUpdateDialog versionUpdateDialog3 = this.dialog;
            versionUpdateDialog3.updater = new PermissionDialog(versionUpdateDialog3.context, text);
        }
        this.dialog.updater.setOnBtnOnClickListener(new UpdateDialogClickListener(this.dialog));
        this.dialog.updater.dialog.show();
    }

    @Override
    public void onAllGranted() {
        if (this.dialog.yesCallback != null) {
            // For type 2 the button reads as downloading and stops taking clicks, so the download
            // cannot start twice; other types stay clickable.
            if (this.dialog.type == 2) {
                this.dialog.upgradeNowText.setText("正在下载中...");
                this.dialog.upgradeNowText.setClickable(false);
            } else {
                this.dialog.upgradeNowText.setClickable(true);
            }
            this.dialog.yesCallback.onYes();
        }
    }

    @Override
    public void onDeniedForever() {
    }
}
