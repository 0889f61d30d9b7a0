/*
 * Handles the result of a camera permission request for the terminal-adding activity: when every
 * requested permission is granted it opens the barcode screen, and a plain denial shows a notice
 * asking the user to enable the camera in settings.
 */
package app.dialog;

import android.content.Intent;

import com.obvetor.changshua.merchants.rennefen.activity.AddTerminalFullQBActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BarcodeActivity;

import app.permission.PermissionCallback;

public class BarcodeCameraPermission implements PermissionCallback {

    public final AddTerminalFullQBActivity activity;

    public BarcodeCameraPermission(AddTerminalFullQBActivity act) {
        this.activity = act;
    }

    @Override
    public void onAllGranted() {

        Intent intent = new Intent(activity, BarcodeActivity.class);

        // Request code 200 comes back to the activity's result handler, which separates this scan
        // from its other requests.
        activity.startActivityForResult(intent, 200);
    }

    @Override
    public void onDenied() {

        activity.showNoticeDialog(
                "在设置-应用中开启相机应用权限，以确保功能的正常使用！"
        );
    }

    /**
     * A permanent denial shows nothing.
     */
    @Override
    public void onDeniedForever() {
    }
}
