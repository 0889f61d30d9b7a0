/*
 * Camera-permission callback for the transaction-card screen: on full grant it starts
 * CameraActivity with the given type. On denial it shows a notice asking the user to enable camera
 * and storage in settings.
 */
package app.listener;

import android.content.Intent;

import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;
import com.obvetor.changshua.merchants.ui.activity.other.TransactionCardActivity;

import app.permission.PermissionCallback;

public class TransactionCameraLauncher implements PermissionCallback {
    private final TransactionCardActivity activity;
    private final String type;
    public TransactionCameraLauncher(TransactionCardActivity activity, String cameraType) {
        this.activity = activity;
        this.type = cameraType;
    }
    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
       Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("code", 101);
       intent.putExtra("type", type);
        // CameraActivity receives 101 as the "code" extra, but the result returns to the activity
        // under request code 102.
        activity.startActivityForResult(intent, 102);
    }

    @Override
    public void onDeniedForever() {

    }
}
