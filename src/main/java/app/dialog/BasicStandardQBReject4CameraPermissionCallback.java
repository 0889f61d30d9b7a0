/*
 * When permission is granted, opens CameraActivity for a result with request code 101 and passes
 * that code and the chosen camera type as the "code" and "type" extras. A denial shows a notice
 * asking for camera and storage permission, and a permanent denial is ignored.
 */
package app.dialog;

import android.content.Intent;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBReject_4Activity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;

import app.permission.PermissionCallback;

/**
 * 相机权限回调
 */
public class BasicStandardQBReject4CameraPermissionCallback implements PermissionCallback {
    public final BasicStandardQBReject_4Activity activity;
    public final String cameraType;

    public BasicStandardQBReject4CameraPermissionCallback(BasicStandardQBReject_4Activity activity, String cameraType) {
        this.activity = activity;
        this.cameraType = cameraType;
    }

    @Override
    public void onDenied() {
        // Unlike the barcode callbacks, this notice names storage as well as the camera.
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("code", 101);
        intent.putExtra("type", cameraType);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onDeniedForever() {
    }
}
