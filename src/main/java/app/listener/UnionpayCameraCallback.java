/*
 * Handles the camera permission result for UnionpayreportActivity: on grant it starts
 * CameraActivity for a result under request code 101, and on denial it shows a fixed notice
 * dialog.
 */
package app.listener;

import android.content.Intent;

import app.permission.PermissionCallback;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UnionpayreportActivity;

public class UnionpayCameraCallback implements PermissionCallback {
    public final UnionpayreportActivity activity;
    public final String url;

    public UnionpayCameraCallback(UnionpayreportActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("code", 101);
        // The url given at construction is sent under the "type" key, the same key
        // BasicCameraPermissionCallback uses with CameraActivity.
        intent.putExtra("type", url);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onDeniedForever() {
    }
}
