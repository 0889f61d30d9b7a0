/*
 * Handles the permission result for MagneticQBActivity. A denial shows a notice asking the user to
 * enable camera, storage and other permissions in settings. Full grant opens
 * MagneticCameraCardActivity through IntentBuilder with the extra type "4" and request code 101.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.MagneticQBActivity;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.MagneticCameraCardActivity;

import app.permission.PermissionCallback;
import app.util.IntentBuilder;

public class MagneticCameraCardPermissionCallback implements PermissionCallback {
    public final MagneticQBActivity activity;

    public MagneticCameraCardPermissionCallback(MagneticQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间等应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        IntentBuilder builder = IntentBuilder.with(activity);
        builder.targetClass = MagneticCameraCardActivity.class;
        builder.getExtras().putString("type", "4");
        builder.requestCode = 101;
        builder.start();
    }

    @Override
    public void onDeniedForever() {
        // Do nothing
    }
}
