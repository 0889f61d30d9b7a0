/*
 * Reacts to the camera and storage permission request on the credit-card screen. Denial shows a
 * settings notice, and a full grant opens the magnetic card camera with type "4" under request
 * code 101. A permanent denial is ignored.
 */
package app.dialog;

import app.permission.PermissionCallback;
import app.util.IntentBuilder;

import com.obvetor.changshua.merchants.rennefen.activity.CreditCardAuthenticationQBActivity;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.MagneticCameraCardActivity;

public class CreditCardPermissionCallback implements PermissionCallback {

    private final CreditCardAuthenticationQBActivity activity;

    public CreditCardPermissionCallback(CreditCardAuthenticationQBActivity activity) {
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
        // The activity's result handling must match request code 101 to recognise this camera
        // launch.
        builder.requestCode = 101;
        builder.start();
    }

    @Override
    public void onDeniedForever() {

    }
}
