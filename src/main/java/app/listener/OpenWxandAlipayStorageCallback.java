package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.OpenWxandAlipayActivity;

import app.permission.PermissionCallback;

/**
 * Same handling as OpenWxandAlipayPermissionCallback: a grant saves the current shareBitmap, a
 * denial shows the settings notice.
 */
public class OpenWxandAlipayStorageCallback implements PermissionCallback {
    private final OpenWxandAlipayActivity activity;

    public OpenWxandAlipayStorageCallback(OpenWxandAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        activity.saveBitmapToAlbum(activity.shareBitmap);
    }

    @Override
    public void onDeniedForever() {
    }
}
