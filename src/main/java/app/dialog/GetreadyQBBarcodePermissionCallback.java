/*
 * Starts BarcodeActivity for a result through IntentBuilder once camera permission is granted for
 * the getready screen. A denial shows the camera settings notice, and a permanent denial does
 * nothing.
 */
package app.dialog;

import app.permission.PermissionCallback;
import app.util.IntentBuilder;
import com.obvetor.changshua.merchants.rennefen.activity.GetreadyQBActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BarcodeActivity;

public class GetreadyQBBarcodePermissionCallback implements PermissionCallback {
    private final GetreadyQBActivity activity;
    
    public GetreadyQBBarcodePermissionCallback(GetreadyQBActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAllGranted() {
        // The builder is filled field by field, and start comes last, after targetClass and
        // requestCode have been set.
        IntentBuilder builder = IntentBuilder.with(activity);
        builder.targetClass = BarcodeActivity.class;
        // Request code 200 with no extras, the same as AddTerminalQBBarcodePermissionCallback.
        builder.requestCode = 200;
        builder.start();
    }
    
    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
    }
    
    @Override
    public void onDeniedForever() {
    }
}
