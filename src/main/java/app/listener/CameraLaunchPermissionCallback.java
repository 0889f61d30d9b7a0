/*
 * Handles the camera and storage permission result for BasicStandardNewtoStandardActivity. A
 * denial shows a settings notice, a full grant opens CameraActivity for a result, and a permanent
 * denial is ignored. The type string given at construction is passed through to the camera screen.
 */
package app.listener;

import android.content.Intent;

import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardNewtoStandardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;

import app.permission.PermissionCallback;

public class CameraLaunchPermissionCallback implements PermissionCallback {
    public final BasicStandardNewtoStandardActivity activity;
    public final String type;

    public CameraLaunchPermissionCallback(BasicStandardNewtoStandardActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, CameraActivity.class);
        // The "code" extra and the request code are both 101, so the camera screen and
        // onActivityResult see the same value.
        intent.putExtra("code",101);
        intent.putExtra("type",type);
        activity.startActivityForResult(intent, 101);
    }
    @Override
    public void onDeniedForever() {
    }
}
