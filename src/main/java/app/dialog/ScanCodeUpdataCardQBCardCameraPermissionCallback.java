/*
 * Handles the permission result for the card photo on the ScanCodeUpdataCardQB screen. A full
 * grant opens CameraCardActivity through IntentBuilder with type "4" and request code 101. A
 * denial shows a notice asking the user to enable camera and storage in settings, and a permanent
 * denial does nothing.
 */
package app.dialog;

import app.util.IntentBuilder;
import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpdataCardQBActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraCardActivity;
import app.permission.PermissionCallback;

public class ScanCodeUpdataCardQBCardCameraPermissionCallback implements PermissionCallback {

    public final ScanCodeUpdataCardQBActivity activity;

    public ScanCodeUpdataCardQBCardCameraPermissionCallback(ScanCodeUpdataCardQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeniedForever() {
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        IntentBuilder builder = IntentBuilder.with(activity);
        builder.targetClass = CameraCardActivity.class;
        builder.getExtras().putString("type", "4");
        builder.requestCode = 101;
        builder.start();
    }
}
