/*
 * Handles the camera and storage permission result for UnionpayMerActivity. On full grant it opens
 * CameraActivity for a result, passing the type given at construction. On denial it shows a notice
 * pointing the user to the app settings.
 */
package app.listener;

import android.content.Intent;

import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UnionpayMerActivity;

import app.permission.PermissionCallback;

public class UnionpayMerCameraPermissionCallback implements PermissionCallback {

    public final UnionpayMerActivity activity;
    public final String type;

    public UnionpayMerCameraPermissionCallback(UnionpayMerActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, CameraActivity.class);
        // The "code" extra and the request code passed to startActivityForResult are both 101.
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
