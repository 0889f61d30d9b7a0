/*
 * Handles the permission result for BilingInformation_1Activtiy. A denial shows a notice asking
 * the user to enable camera and storage permissions in settings. Full grant opens
 * CameraCardActivity through IntentBuilder with the extra type "4" and request code 101.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.BilingInformation_1Activtiy;
import com.obvetor.changshua.merchants.ui.activity.other.CameraCardActivity;

import app.permission.PermissionCallback;
import app.util.IntentBuilder;

public class BilingCameraPermissionCallback implements PermissionCallback {
    public final BilingInformation_1Activtiy activity;

    public BilingCameraPermissionCallback(BilingInformation_1Activtiy activity) {
        this.activity = activity;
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

    @Override
    public void onDeniedForever() {
        // Do nothing
    }
}
