package app.listener;

import android.content.Intent;

import app.permission.PermissionCallback;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;

/**
 * Camera permission result for BasicStandardActivity: once granted, the camera opens with the
 * given type, as on the other basic standard screens.
 */
public class BasicStandardCameraPermissionCallback implements PermissionCallback {
    public final BasicStandardActivity activity;
    public final String type;

    public BasicStandardCameraPermissionCallback(BasicStandardActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * Request code 101 is sent both as the "code" extra and as the result code.
     */
    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("code", 101);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Denial only shows a notice asking the user to enable camera and storage permissions in
     * settings.
     */
    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onDeniedForever() {
    }
}
