/*
 * Handles a VersionUpdateDialog button, with the action chosen by kind. A kind of 0 reports the
 * decline through noCallback and dismisses the dialog. Any other value requests storage read and
 * write permission and leaves the outcome to StorageDownloadCallback.
 */
package app.picker;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.util.PermissionHelper;

public final class DialogClickListener implements View.OnClickListener {
   public final VersionUpdateDialog dialog;
   public final int kind;

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            VersionUpdateDialog dialog = this.dialog;
            VersionUpdateDialog.NoCallback noCallback = dialog.noCallback;
            if (noCallback != null) {
               noCallback.onNo();
            }
            dialog.dismiss();
            return;
         }
         default: {
            // 申请存储权限后再开始升级
            VersionUpdateDialog dialog = this.dialog;
            // The dialog's context must be a FragmentActivity, or this cast throws
            // ClassCastException.
            PermissionHelper.requestPermissions((FragmentActivity) dialog.context, new StorageDownloadCallback(dialog),
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            return;
         }
      }
   }

   public DialogClickListener(VersionUpdateDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }
}
