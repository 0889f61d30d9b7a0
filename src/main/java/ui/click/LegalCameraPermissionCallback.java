/*
 * Receives the result of the camera and storage permission request from the legal page. A full
 * grant opens CameraActivity for a result, a denial shows the page's notice dialog with the
 * settings hint, and a permanent denial does nothing.
 */
package ui.click;

import android.content.Intent;

import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardLegalActivity;

import app.permission.PermissionCallback;

/**
 * 法人相机权限回调实现。
 * 处理权限授予和拒绝后的逻辑。
 */
public class LegalCameraPermissionCallback implements PermissionCallback {
    
    public final RzStandardLegalActivity activity;
    public final String type;
    
    // 权限被拒绝提示文本
    static final String NOTICE_MESSAGE = "在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！";
    
    public LegalCameraPermissionCallback(RzStandardLegalActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onAllGranted() {
        // 权限已授予，启动相机拍照页面
        Intent intent = new Intent(activity, CameraActivity.class);
        // 101 is both the "code" extra and the request code, so the legal page's result handling
        // must match 101.
        intent.putExtra("code", 101);
        // type is forwarded unchanged, so CameraActivity sees whatever value the creator of this
        // callback passed.
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onDenied() {
        // 权限被拒绝，提示用户前往设置
        activity.showNoticeDialog(NOTICE_MESSAGE);
    }

    @Override
    public void onDeniedForever() {
        // 权限请求被取消，无需处理
    }
}
