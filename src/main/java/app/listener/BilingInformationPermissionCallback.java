/*
 * Handles the result of a camera and storage permission request for the billing-information
 * screen. Denial shows a notice dialog asking the user to enable the permissions in settings. Full
 * approval opens CameraCardActivity through IntentBuilder. Permanent denial does nothing.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.BilingInformationActivtiy;
import com.obvetor.changshua.merchants.ui.activity.other.CameraCardActivity;

import app.permission.PermissionCallback;
import app.util.IntentBuilder;

/**
 * 权限实现类
 */
public class BilingInformationPermissionCallback implements PermissionCallback {
    public final BilingInformationActivtiy activity;

    public BilingInformationPermissionCallback(BilingInformationActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        IntentBuilder intentBuilder = IntentBuilder.with(activity);
        intentBuilder.targetClass = CameraCardActivity.class;
        // 拍照类型
        String photoType = "4";

        // Photo type "4" is passed as the "type" extra, and requestCode 101 is set on the builder
        // before start.
        intentBuilder.getExtras().putString("type", photoType);
        intentBuilder.requestCode = 101;
        intentBuilder.start();
    }

    @Override
    public void onDeniedForever() {

    }
}
