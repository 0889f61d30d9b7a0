package app.dialog;

import android.content.Intent;

import com.obvetor.changshua.merchants.rennefen.activity.TinyQBprePicRejectActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;

import permission.PermissionCallback;

/**
 * Opens the camera once the permissions are granted
 */
public class CameraPermissionCallback implements PermissionCallback {
    public final TinyQBprePicRejectActivity activity;
    public final String type;

    public CameraPermissionCallback(TinyQBprePicRejectActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onGranted() {
        // Code 101 goes both into the "code" extra and into the request code. type is passed to
        // the camera unchanged.
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("code", 101);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * A denial only shows a notice telling the user to enable camera and storage in app settings.
     * Nothing is requested again.
     */
    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    /**
     * Closing the permission prompt needs no action.
     */
    @Override
    public void onDismiss() {

    }
}
