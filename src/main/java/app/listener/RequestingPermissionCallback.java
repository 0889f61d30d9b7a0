/*
 * Handles the camera and storage permission result on the thawing-request screen. A denial shows a
 * notice pointing to settings, and a permanent denial does nothing.
 */
package app.listener;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.obvetor.changshua.merchants.ui.activity.other.RequestingThawingActivity;
import app.permission.PermissionCallback;

public class RequestingPermissionCallback implements PermissionCallback {
    public final RequestingThawingActivity activity;

    public RequestingPermissionCallback(RequestingThawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间等应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        // Full grant only clears PictureSelector's cache directory files; nothing is opened here.
        PictureFileUtils.deleteAllCacheDirFile(activity.activity);
    }

    @Override
    public void onDeniedForever() {

    }

}
