/*
 * Handles the permission result for the bank card photo on UpdataCardNonQB. A full grant opens
 * CameraCardActivity through IntentBuilder with type "4". A denial shows the settings notice, and
 * a permanent denial does nothing.
 */
package app.dialog;

import app.permission.PermissionCallback;
import app.util.IntentBuilder;
import com.obvetor.changshua.merchants.rennefen.activity.UpdataCardNonQBActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraCardActivity;

public class UpdataCardNonQBCardCameraPermissionCallback implements PermissionCallback {
    private final UpdataCardNonQBActivity activity;

    public UpdataCardNonQBCardCameraPermissionCallback(UpdataCardNonQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllGranted() {
        IntentBuilder builder = IntentBuilder.with(activity);
        builder.targetClass = CameraCardActivity.class;
        // Type "4" as a String extra, the same as ScanCodeUpThreedQBCardCameraPermissionCallback and
        // StandardCard1CardCameraPermissionCallback.
        builder.getExtras().putString("type", "4");
        // This is the same request code 101 that UpdataCardNonQBCameraPermissionCallback uses for
        // CameraActivity on the same activity.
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
