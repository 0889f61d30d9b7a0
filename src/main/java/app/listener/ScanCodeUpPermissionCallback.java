/*
 * Handles the camera and storage permission outcome for ScanCodeUpThreedActivtiy. Denial shows the
 * settings notice dialog. Full approval starts CameraActivity for a result with image type "66".
 * Permanent denial is ignored.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;

import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpThreedActivtiy;

import app.permission.PermissionCallback;

/**
 * 权限实现类
 */
public class ScanCodeUpPermissionCallback implements PermissionCallback {
    public final ScanCodeUpThreedActivtiy activity;

    public ScanCodeUpPermissionCallback(ScanCodeUpThreedActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {

        // The intent uses the screen's activity field as its context, while startActivityForResult
        // runs on the screen itself. The request code is 101, which is also sent as the "code"
        // extra.
        Activity context = activity.activity;
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("code", 101);
        intent.putExtra("type", "66");
        activity.startActivityForResult(intent, 101);

    }

    @Override
    public void onDeniedForever() {
    }
}
