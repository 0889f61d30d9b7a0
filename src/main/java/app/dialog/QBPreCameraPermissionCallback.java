/*
 * Handles the camera and storage permission result for photo capture in the basic-data submission
 * activity. Denial shows a settings notice, a full grant starts CameraActivity for a result, and a
 * permanent denial does nothing. The photo type given at construction stays fixed for the
 * callback's lifetime and is forwarded to the camera.
 */
package app.dialog;

import android.content.Intent;

import app.permission.PermissionCallback;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBpreActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;

/**
 * 基础资料提交活动中的相机权限回调实现。
 *
 * 该类实现了 `PermissionCallback` 接口，
 * 用于处理拍照功能中的权限逻辑，包括权限被拒绝、打开相机以及忽略权限请求。
 */
public class QBPreCameraPermissionCallback implements PermissionCallback {

    /** 基础资料提交活动的引用 */
    private final BasicStandardQBpreActivity activity;

    /** 拍照类型，传给相机页面 */
    private final String type;

    /**
     * 构造函数，初始化相机权限回调。
     *
     * @param activity 基础资料提交活动实例
     * @param type     拍照类型
     */
    public QBPreCameraPermissionCallback(BasicStandardQBpreActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * 当相机权限被拒绝时触发的回调。
     *
     * 用于提示用户前往设置中开启相机和存储空间权限。
     */
    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    /**
     * 权限允许后，打开相机界面进行拍照。
     *
     * 跳转至 `CameraActivity` 并携带类型参数。
     */
    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("code", 101);
        intent.putExtra("type", type); // 传递当前类型参数
        // The "code" extra and the request code are both 101 here, so the activity receives the
        // camera's reply under 101.
        activity.startActivityForResult(intent, 101); // 启动相机并等待结果
    }

    /**
     * 当用户选择忽略权限请求时触发的回调，无操作。
     */
    @Override
    public void onDeniedForever() {
    }
}
