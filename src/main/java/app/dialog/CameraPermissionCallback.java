/*
 * Opens CameraActivity for a result once the permission request succeeds, passing the photo type
 * along, and shows a settings notice when it is denied. Being denied forever does nothing.
 */
package app.dialog;

import android.content.Intent;

import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.permission.PermissionCallback;

/**
 * Opens the camera once the permissions are granted. Used by BasicDataQBpreActivity and
 * TinyQBprePicRejectActivity.
 */
public class CameraPermissionCallback implements PermissionCallback {
    public final BaseActivity activity;
    public final String type;

    public CameraPermissionCallback(BaseActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, CameraActivity.class);
        // The same value 101 goes in the "code" extra and is the request code, so the caller's
        // result handling sees 101 both ways.
        intent.putExtra("code", 101);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onDeniedForever() {
    }
}
