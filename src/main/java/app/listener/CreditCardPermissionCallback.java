/*
 * Handles the camera permission result for CreditCardActivtiy: on grant it opens
 * MagneticCameraCardActivity for a result with type "6", and on denial it shows a fixed notice
 * dialog.
 */
package app.listener;

import app.permission.PermissionCallback;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.MagneticCameraCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CreditCardActivtiy;

import app.util.IntentBuilder;

public class CreditCardPermissionCallback implements PermissionCallback {
    public final CreditCardActivtiy activity;

    public CreditCardPermissionCallback(CreditCardActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onAllGranted() {
        // The launch context is the activity's own activity field, not the CreditCardActivtiy
        // instance itself.
        IntentBuilder builder = IntentBuilder.with(activity.activity);
        builder.targetClass = MagneticCameraCardActivity.class;
        builder.getExtras().putString("type", "6");
        // CreditCardActivtiy's onActivityResult must match request code 101 to receive the result.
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
