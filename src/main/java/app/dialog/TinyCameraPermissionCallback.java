/*
 * Reacts to the camera and storage permission request of TinyQBpreSettleReject_3Activity. A denial
 * shows a fixed notice dialog, a permanent denial does nothing, and full grant opens
 * CameraCardActivity for a result through IntentBuilder.
 */
package app.dialog;

import app.util.IntentBuilder;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleReject_3Activity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraCardActivity;
import app.permission.PermissionCallback;

public class TinyCameraPermissionCallback implements PermissionCallback {

    public final TinyQBpreSettleReject_3Activity activity;

    public TinyCameraPermissionCallback(TinyQBpreSettleReject_3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeniedForever() {
    }

    @Override
    public void onDenied() {
        // Shown on an ordinary denial only, since onDeniedForever leaves the user without any
        // notice.
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        // Same launch as ScanCodeUpdataCardQBCardCameraPermissionCallback: CameraCardActivity with type "4", result under
        // request code 101. Cancel does nothing.
        IntentBuilder builder = IntentBuilder.with(activity);
        builder.targetClass = CameraCardActivity.class;
        builder.getExtras().putString("type", "4");
        // The target, extra and request code are all assigned on the builder before start is
        // called once.
        builder.requestCode = 101;
        builder.start();
    }
}
