/*
 * Handles the permission result for the tiny reject activity. When every requested permission is
 * granted, it starts the camera screen with code 101 and the given photo type, and the result
 * returns under request code 101. A denial shows a notice asking to enable camera and storage in
 * settings. A permanent denial shows nothing.
 */
package app.dialog;

import android.content.Intent;

import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreRejectActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;

import app.permission.PermissionCallback;

public class TinyCameraPermission implements PermissionCallback {

    public final TinyQBpreRejectActivity activity;
    public final String type;

    public TinyCameraPermission(TinyQBpreRejectActivity act, String type) {
        this.activity = act;
        this.type = type;
    }

    @Override
    public void onAllGranted() {

        Intent intent = new Intent(activity, CameraActivity.class);

        // The "code" extra equals the request code 101, so both sides use the same value.
        intent.putExtra("code", 101);
        intent.putExtra("type", type);

        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onDenied() {

        activity.showNoticeDialog(
                "在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！"
        );
    }

    @Override
    public void onDeniedForever() {
    }
}
