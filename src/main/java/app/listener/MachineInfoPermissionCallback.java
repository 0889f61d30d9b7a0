/*
 * Opens BarcodeActivity for a result with request code 200 once the permission request on the
 * machine-information screen is fully granted.
 */
package app.listener;

import android.content.Intent;

import com.obvetor.changshua.merchants.ui.activity.other.BarcodeActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MachineInformationNewActivity;
import app.permission.PermissionCallback;

public class MachineInfoPermissionCallback implements PermissionCallback {
    private final MachineInformationNewActivity activity;
    public MachineInfoPermissionCallback(MachineInformationNewActivity activity) {this.activity = activity;}

    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, BarcodeActivity.class);
        // The activity has to match request code 200 in its result handling to receive what
        // BarcodeActivity returns.
        activity.startActivityForResult(intent, 200);
    }

    @Override
    public void onDenied() {
        // On denial, asks only for camera permission in settings; onDeniedForever does nothing.
        activity.showNoticeDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onDeniedForever() {
    }
}
