/*
 * Handles the camera permission result for StandardCardNewActivtiy. When every permission is
 * granted, IntentBuilder starts CameraCardActivity for a result with type "4" and request code
 * 101.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.CameraCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.StandardCardNewActivtiy;
import app.permission.PermissionCallback;
import app.util.IntentBuilder;

public class StandardCardNewPermissionCallback implements PermissionCallback {
    private final StandardCardNewActivtiy activity;
    public StandardCardNewPermissionCallback(StandardCardNewActivtiy activity) {this.activity = activity;}

    @Override
    public void onAllGranted() {
        // The target class, extras and request code are all set before start(), which launches
        // with them.
        IntentBuilder builder = IntentBuilder.with(activity);
        builder.targetClass = CameraCardActivity.class;
        builder.getExtras().putString("type", "4");
        // A result from the camera screen comes back under request code 101.
        builder.requestCode = 101;
        builder.start();

    }

    @Override
    public void onDenied() {
        // Denial only shows a notice; onDeniedForever does nothing.
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onDeniedForever() {

    }
}
