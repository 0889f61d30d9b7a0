/*
 * Handles the camera permission result for StandardCardActivtiy: on grant it opens
 * CameraCardActivity for a result with type "4", and on denial it shows a fixed notice dialog.
 */
package app.listener;

import app.permission.PermissionCallback;
import com.obvetor.changshua.merchants.ui.activity.other.CameraCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.StandardCardActivtiy;

import app.util.IntentBuilder;

public class StandardCardPermissionCallback implements PermissionCallback {
    public final StandardCardActivtiy activity;

    public StandardCardPermissionCallback(StandardCardActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onAllGranted() {
        IntentBuilder builder = IntentBuilder.with(activity);
        builder.targetClass = CameraCardActivity.class;
        builder.getExtras().putString("type", "4");
        // StandardCardActivtiy's onActivityResult must match request code 101; here the activity
        // itself is the launch context, unlike the credit-card callback.
        builder.requestCode = 101;
        builder.start();
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onDeniedForever() {
    }
}
