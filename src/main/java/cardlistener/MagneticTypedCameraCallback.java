package cardlistener;

import android.content.Intent;

import com.obvetor.changshua.merchants.ui.activity.cardpackage.MagneticActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;

import app.permission.PermissionCallback;

/**
 * Opens the camera with the given type once the permissions are granted. The photo comes back as
 * result code 111 with its type; request code 102 keeps it apart from the card camera's 101.
 */
public class MagneticTypedCameraCallback implements PermissionCallback {
    public final MagneticActivity activity;
    public final String type;

    public MagneticTypedCameraCallback(MagneticActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("code", 101);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 102);
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onDeniedForever() {
    }
}
