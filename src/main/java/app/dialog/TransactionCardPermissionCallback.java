/*
 * Handles the camera and storage permission result when scanning a card on the bank-card input
 * activity. Denial shows a settings notice, and a full grant opens MagneticCameraCardActivity with
 * type "4" under request code 101. A permanent denial does nothing.
 */
package app.dialog;

import app.permission.PermissionCallback;
import app.util.IntentBuilder;

import com.obvetor.changshua.merchants.rennefen.activity.TransactionCardQBActivity;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.MagneticCameraCardActivity;

/**
 * 输入银行卡页面的权限回调接口实现类。
 * 处理权限相关操作，如权限拒绝、打开相机和忽略权限等。
 */
public class TransactionCardPermissionCallback implements PermissionCallback {

    /** 持有对输入银行卡活动的引用 */
    private final TransactionCardQBActivity activity;

    /**
     * 构造函数，初始化活动实例。
     *
     * @param activity 输入银行卡活动实例
     */
    public TransactionCardPermissionCallback(TransactionCardQBActivity activity) {
        this.activity = activity;
    }

    /**
     * 处理权限被拒绝的回调。
     * 显示提示框告知用户需要开启相关权限。
     */
    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间等应用权限，以确保功能的正常使用！");
    }

    /**
     * 打开相机卡片页面的回调。
     * 跳转到磁条相机卡片页面。
     */
    @Override
    public void onAllGranted() {
        // 使用 IntentBuilder 打开 MagneticCameraCardActivity 界面
        IntentBuilder builder = IntentBuilder.with(activity);
        builder.targetClass = MagneticCameraCardActivity.class;
        builder.getExtras().putString("type", "4"); // 设置标识
        // This 101 differs from the 102 used by the photo callback for the same activity, so
        // result handling can tell a card-camera reply from a photo reply.
        builder.requestCode = 101; // 设置请求码
        builder.start(); // 启动活动
    }

    /**
     * 忽略权限操作的回调，无操作。
     */
    @Override
    public void onDeniedForever() {
    }
}
