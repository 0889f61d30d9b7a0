/*
 * Acts on the camera and storage permission result for the basic-data screen. A denial shows a
 * notice asking the user to enable the permissions in settings. Full grant opens the camera screen
 * for a result, and a permanent denial does nothing.
 */
package app.listener;

import android.content.Intent;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataNewActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;
import app.permission.PermissionCallback;

public class BasicDataCameraListener implements PermissionCallback {
    public final BasicDataNewActivity activity;
    public final String mediaType;

    public BasicDataCameraListener(BasicDataNewActivity activity, String mediaType) {
        this.activity = activity;
        this.mediaType = mediaType;
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("code", 101);
        intent.putExtra("type", mediaType);
        // The code extra and the request code are both 101, so the activity's result callback sees
        // this capture under 101.
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onDeniedForever() {

    }

}
