/*
 * Storage-permission callback for the share screen: granting saves the activity's shareBitmap to
 * the album, while a denial shows a notice asking the user to enable storage access in settings.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.OpenWxandAlipayActivity;

import app.permission.PermissionCallback;

public class OpenWxandAlipayPermissionCallback implements PermissionCallback {
    private final OpenWxandAlipayActivity activity;

    public OpenWxandAlipayPermissionCallback(OpenWxandAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        // shareBitmap is read when permission is granted, not when the callback is built.
        activity.saveBitmapToAlbum(activity.shareBitmap);
    }

    @Override
    public void onDeniedForever() {
    }
}
