/*
 * Opens CameraActivity for a result from the reject screen once permissions are granted, passing
 * the photo type. Denial shows a settings notice.
 */
package app.dialog;

import android.content.Intent;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBRejectActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;

import app.permission.PermissionCallback;

public class RejectCameraPermissionCallback implements PermissionCallback {
    public final BasicStandardQBRejectActivity activity;
    public final String type;

    public RejectCameraPermissionCallback(BasicStandardQBRejectActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, CameraActivity.class);
        // 101 is both the "code" extra and the request code seen in the activity's result
        // handling.
        intent.putExtra("code", 101);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    /**
     * A permanent denial shows no notice and does nothing.
     */
    @Override
    public void onDeniedForever() {
    }
}
