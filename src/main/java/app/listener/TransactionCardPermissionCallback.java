/*
 * Permission callback for the transaction-card screen that, once all permissions are granted,
 * starts MagneticCameraCardActivity through IntentBuilder with type "11" and request code 101.
 * Otherwise it shows a notice asking the user to enable camera, storage and related permissions.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.cardpackage.MagneticCameraCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.TransactionCardActivity;

import app.permission.PermissionCallback;
import app.util.IntentBuilder;

public class TransactionCardPermissionCallback implements PermissionCallback {

    private final TransactionCardActivity activity;

    public TransactionCardPermissionCallback(TransactionCardActivity activity) {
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
        // Extras and request code are set before start, which uses them for the launch.
        builder.getExtras().putString("type", "11");
        builder.requestCode = 101;
        builder.start();
    }

    @Override
    public void onDeniedForever() {

    }
}
