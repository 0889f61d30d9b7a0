/*
 * Camera permission callback that, once granted, builds an intent for the card camera screen with
 * type "4" and starts it for request code 101. A denial shows a settings notice.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleRejectActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraCardActivity;

import app.permission.PermissionCallback;
import app.util.IntentBuilder;

/**
 * 相机权限回调
 */
public class TinyQBpreCardPermissionCallback implements PermissionCallback {
    public final TinyQBpreSettleRejectActivity activity;

    public TinyQBpreCardPermissionCallback(TinyQBpreSettleRejectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        // The builder's target, extras and request code are all set before start, which launches
        // with those values.
        IntentBuilder builder = IntentBuilder.with(activity);
        builder.targetClass = CameraCardActivity.class;
        builder.getExtras().putString("type", "4");
        builder.requestCode = 101;
        builder.start();
    }

    @Override
    public void onDeniedForever() {
    }
}
