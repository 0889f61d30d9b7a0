/*
 * Handles the camera permission result for the legal person screen. When granted, it launches
 * CameraActivity for a result with request code 101, the same 101 as the "code" extra, and the
 * caller's type string. A normal denial shows a settings notice dialog, and a permanent denial
 * changes nothing.
 */
package app.dialog;

import android.content.Intent;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBLegalActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;

import app.permission.PermissionCallback;

public class BasicStandardQBLegalCameraCallback implements PermissionCallback {
    public final BasicStandardQBLegalActivity activity;
    public final String type;

    public BasicStandardQBLegalCameraCallback(BasicStandardQBLegalActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onDeniedForever() {
    }

    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("code", 101);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }
}
