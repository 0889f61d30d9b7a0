/*
 * Permission callback for the magnetic card screen. When access is granted, it opens
 * MagneticCameraCardActivity for a result. When access is refused, it shows a notice pointing to
 * the app's settings. When access is refused for good, it does nothing.
 */
package cardlistener;

import com.obvetor.changshua.merchants.ui.activity.cardpackage.MagneticActivity;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.MagneticCameraCardActivity;

import app.permission.PermissionCallback;
import app.util.IntentBuilder;

/**
 * Opens the card camera once the permissions are granted; the photo comes back under request code
 * 101.
 */
public class MagneticCameraCallback implements PermissionCallback {
    public final MagneticActivity activity;

    public MagneticCameraCallback(MagneticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllGranted() {
        // The builder is filled field by field and is launched only by start(), after the target,
        // the type extra and the request code are set.
        IntentBuilder builder = IntentBuilder.with(activity);
        builder.targetClass = MagneticCameraCardActivity.class;
        builder.getExtras().putString("type", "4");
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
