/*
 * Handles the camera permission outcome for the settlement screen. When permission is granted, it
 * sets up an IntentBuilder for CameraCardActivity with extra "type" set to "4" and request code
 * 101, then starts it. An ordinary denial shows a settings notice, and a permanent denial is
 * ignored.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBSettleActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraCardActivity;

import app.permission.PermissionCallback;
import app.util.IntentBuilder;

public class BasicSettleCameraCardCallback implements PermissionCallback {
    public final BasicStandardQBSettleActivity activity;

    public BasicSettleCameraCardCallback(BasicStandardQBSettleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeniedForever() {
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
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }
}
