/*
 * Permission callback for the identity-card screen: once all permissions are granted it starts
 * CameraActivity for a result, and on a denial it shows a notice asking the user to enable camera
 * and storage access in settings.
 */
package app.listener;

import android.content.Intent;

import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardStandardActivity;

import app.permission.PermissionCallback;

public class CameraLauncher implements PermissionCallback {
    private final IdentityCardStandardActivity activity;
    private final String cameraType; // 相机类型

    public CameraLauncher(IdentityCardStandardActivity activity, String cameraType) {
        this.activity = activity;
        this.cameraType = cameraType;
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, CameraActivity.class);
        // The same 101 is sent as the "code" extra and used as the request code, so the result
        // reaches the activity's onActivityResult under 101.
        intent.putExtra("code", 101);
        intent.putExtra("type", cameraType);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onDeniedForever() {

    }
}
