/*
 * Reacts to the outcome of a permission request made from AddTerminalActivity. When every
 * permission is granted, it opens BarcodeActivity for a result. When permission is denied, it
 * shows a notice dialog asking the user to enable camera access in the app settings.
 */
package app.listener;

import android.content.Intent;

import com.obvetor.changshua.merchants.ui.activity.other.AddTerminalActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BarcodeActivity;

import app.permission.PermissionCallback;

/**
 * Callback after camera permission is granted in AddTerminal.
 */
public class AddTerminalBarcodePermissionCallback implements PermissionCallback {

    public final AddTerminalActivity activity;

    public AddTerminalBarcodePermissionCallback(AddTerminalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, BarcodeActivity.class);
        // BarcodeActivity's result comes back to AddTerminalActivity tagged with request code 200.
        activity.startActivityForResult(intent, 200);
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onDeniedForever() {

    }
}
