/*
 * Handles the camera and storage permission result for UnionpayCardActivity. On full grant it
 * opens CameraCardActivity through IntentBuilder with extra type "4" and request code 101. On
 * denial it shows a notice asking the user to enable those permissions in the app settings.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.CameraCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UnionpayCardActivity;

import app.permission.PermissionCallback;
import app.util.IntentBuilder;

public class UnionpayCardCameraPermissionCallback implements PermissionCallback {
    public final UnionpayCardActivity activity;

    public UnionpayCardCameraPermissionCallback(UnionpayCardActivity activity) {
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

    }
}
