/*
 * Handles the permission result for UpdateCardQBActivity. Full grant launches CameraActivity for a
 * result with a type chosen by the caller. A denial shows a notice about enabling camera and
 * storage permissions in settings.
 */
package app.dialog;

import android.content.Intent;

import com.obvetor.changshua.merchants.rennefen.activity.UpdateCardQBActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;

import app.permission.PermissionCallback;

public class UpdateCardCameraCallback implements PermissionCallback {
    public final UpdateCardQBActivity activity;
    public final String type;

    public UpdateCardCameraCallback(UpdateCardQBActivity activity, String type) {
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
        intent.putExtra("type", type);
        // The request code and the "code" extra are both 101 here, unlike
        // MagneticCameraPermissionCallback, which uses 102 as its request code.
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onDeniedForever() {
        // Do nothing
    }
}
