/*
 * Handles the camera and storage permission result for UpdateMerNameQBActivity. A denial shows a
 * fixed notice, a permanent denial does nothing, and full grant opens CameraActivity for a result
 * with the imagePath given at construction.
 */
package app.dialog;

import android.content.Intent;

import com.obvetor.changshua.merchants.rennefen.activity.UpdateMerNameQBActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;
import app.permission.PermissionCallback;

public class UpdateMerNameCameraPermissionCallback implements PermissionCallback {

    public final UpdateMerNameQBActivity activity;
    public final String imagePath;

    public UpdateMerNameCameraPermissionCallback(UpdateMerNameQBActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onDeniedForever() {
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        //拍照
        Intent pictureBackIntent = new Intent(activity, CameraActivity.class);
        // The value 101 is both the code extra and the request code, and imagePath rides under the
        // key type.
        pictureBackIntent.putExtra("code", 101);
        pictureBackIntent.putExtra("type", imagePath);
        activity.startActivityForResult(pictureBackIntent, 101);
    }
}
