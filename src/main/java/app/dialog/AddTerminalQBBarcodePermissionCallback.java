/*
 * Handles the result of a camera permission request for the add-terminal screen. When permission
 * is granted it starts BarcodeActivity for a result, when it is denied it shows a notice, and a
 * permanent denial does nothing.
 */
package app.dialog;

import android.content.Intent;

import app.permission.PermissionCallback;
import com.obvetor.changshua.merchants.rennefen.activity.AddTerminalQBActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BarcodeActivity;

public class AddTerminalQBBarcodePermissionCallback implements PermissionCallback {
    private final AddTerminalQBActivity activity;
    
    public AddTerminalQBBarcodePermissionCallback(AddTerminalQBActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, BarcodeActivity.class);
        // The scan result comes back with request code 200, the same code
        // GetreadyQBBarcodePermissionCallback uses for BarcodeActivity.
        activity.startActivityForResult(intent, 200);
    }
    
    @Override
    public void onDenied() {
        // The notice asks the user to turn on the camera permission under Settings, Apps, so that
        // the feature can work.
        activity.showNoticeDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
    }
    
    @Override
    public void onDeniedForever() {
    }
}
