/*
 * Handles the outcome of the camera permission request made by TinyMachinesQBActivity. A denial
 * shows a fixed notice dialog, a permanent denial does nothing, and full grant opens
 * BarcodeActivity for a result.
 */
package app.dialog;

import android.content.Intent;

import com.obvetor.changshua.merchants.rennefen.activity.TinyMachinesQBActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BarcodeActivity;
import app.permission.PermissionCallback;

public class BarcodePermissionCallback implements PermissionCallback {

    public final TinyMachinesQBActivity activity;

    public BarcodePermissionCallback(TinyMachinesQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeniedForever() {
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        Intent barcodeIntent = new Intent(activity, BarcodeActivity.class);
        // The scan result comes back through the activity's onActivityResult under request code
        // 200.
        activity.startActivityForResult(barcodeIntent, 200);
    }
}
