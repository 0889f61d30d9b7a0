/*
 * Handles the camera and storage permission result for CreditCardAuthenticationActivity. A denial
 * shows a settings notice, a full grant launches MagneticCameraCardActivity through IntentBuilder,
 * and a permanent denial is ignored.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.cardpackage.MagneticCameraCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CreditCardAuthenticationActivity;

import app.util.IntentBuilder;
import app.permission.PermissionCallback;

public class MagneticCardPermissionCallback implements PermissionCallback {

    public final CreditCardAuthenticationActivity activity;

    public MagneticCardPermissionCallback(CreditCardAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
                    // The builder starts from activity.activity, a field of the activity, not the
                    // activity itself. The target class, a "type" extra of "6" and request code
                    // 101 are all set before start() reads them.
                    IntentBuilder builder = IntentBuilder.with(activity.activity);
                    builder.targetClass = MagneticCameraCardActivity.class;
                    builder.getExtras().putString("type","6");
                    builder.requestCode = 101;
                    builder.start();
    }
    @Override
    public void onDeniedForever() {
    }
}
