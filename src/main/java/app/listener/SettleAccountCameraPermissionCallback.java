/*
 * Camera-permission callback for the settlement screen: on full grant it starts CameraCardActivity
 * through IntentBuilder with type "4" and request code 101. On denial it shows a notice asking the
 * user to enable camera and storage in settings.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.CameraCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.SettleAccountActivity;

import app.permission.PermissionCallback;
import app.util.IntentBuilder;

public class SettleAccountCameraPermissionCallback implements PermissionCallback {
    private final SettleAccountActivity activity;

    public SettleAccountCameraPermissionCallback(SettleAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        IntentBuilder builder = IntentBuilder.with(activity);
        // Target, extras and request code are all set before start, which launches with them.
        builder.targetClass = CameraCardActivity.class;
        builder.getExtras().putString("type", "4");
        builder.requestCode = 101;
        builder.start();
    }

    @Override
    public void onDeniedForever() {

    }
}
