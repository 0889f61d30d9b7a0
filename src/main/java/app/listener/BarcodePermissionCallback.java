/*
 * Reacts to the camera permission result for MachineInformationActivity. A denial shows a notice
 * pointing to the app settings, a full grant opens BarcodeActivity for a result, and a permanent
 * denial does nothing.
 */
package app.listener;

import android.content.Intent;

import com.obvetor.changshua.merchants.ui.activity.other.BarcodeActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MachineInformationActivity;

import app.permission.PermissionCallback;

public class BarcodePermissionCallback implements PermissionCallback {
    public final MachineInformationActivity activity;

    public BarcodePermissionCallback(MachineInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, BarcodeActivity.class);
        // The result comes back to the activity's onActivityResult with request code 200.
        activity.startActivityForResult(intent, 200);
    }
    @Override
    public void onDeniedForever() {
    }
}
