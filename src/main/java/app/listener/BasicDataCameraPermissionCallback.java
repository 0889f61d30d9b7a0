/*
 * Handles the permission result for photos on BasicDataActivity. A full grant starts
 * CameraActivity for request code 101, with a "code" extra of 101 and the image type given at
 * construction. A denial shows the settings notice, and a permanent denial is ignored.
 */
package app.listener;

import android.content.Intent;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;

import app.permission.PermissionCallback;

/**
 * 权限实现类
 */
public class BasicDataCameraPermissionCallback implements PermissionCallback {
    public final BasicDataActivity activity;
    /**
     * Passed through unchecked as the "type" extra.
     */
    public final String type; // 图片类型标识

    public BasicDataCameraPermissionCallback(BasicDataActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("code", 101);
        intent.putExtra("type", type); // 传递图片类型
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onDeniedForever() {
    }

}
