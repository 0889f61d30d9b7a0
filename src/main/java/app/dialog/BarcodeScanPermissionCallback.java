/*
 * Permission callback for barcode scanning. Once every permission is granted it opens the barcode
 * screen for a result, and a denial shows a notice asking the user to enable the camera in
 * settings.
 */
package app.dialog;

import android.content.Intent;

import com.obvetor.changshua.merchants.rennefen.activity.MachineInformation_1Activity;
import com.obvetor.changshua.merchants.ui.activity.other.BarcodeActivity;

import app.permission.PermissionCallback;

/**
 * 条形码扫描权限回调
 */
public class BarcodeScanPermissionCallback implements PermissionCallback {
    public final MachineInformation_1Activity activity;

    public BarcodeScanPermissionCallback(MachineInformation_1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, BarcodeActivity.class);
        // The scanned result comes back to the activity under request code 200.
        activity.startActivityForResult(intent, 200);
    }

    @Override
    public void onDeniedForever() {
    }
}
