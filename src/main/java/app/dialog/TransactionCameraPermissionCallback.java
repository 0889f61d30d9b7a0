/*
 * Handles the camera and storage permission result for photo capture on the bank-card input
 * activity. Denial shows a settings notice, a full grant starts CameraActivity for a result, and a
 * permanent denial does nothing. The photo type fixed at construction is forwarded to the camera.
 */
package app.dialog;

import android.content.Intent;

import app.permission.PermissionCallback;

import com.obvetor.changshua.merchants.rennefen.activity.TransactionCardQBActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;

/**
 * 输入银行卡相机权限回调接口实现类。
 * 处理用户在输入银行卡时的相机权限相关回调。
 */
public class TransactionCameraPermissionCallback implements PermissionCallback {

    /** 持有对输入银行卡活动的引用 */
    private final TransactionCardQBActivity activity;

    /** 拍照类型，传给相机页面 */
    private final String type;

    /**
     * 构造函数，初始化活动实例和拍照类型。
     *
     * @param activity 输入银行卡活动实例
     * @param type     拍照类型
     */
    public TransactionCameraPermissionCallback(TransactionCardQBActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * 处理权限被拒绝的回调。
     * 显示提示框告知用户需要开启权限。
     */
    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    /**
     * 打开相机的回调。
     * 启动相机活动以进行图像捕获。
     */
    @Override
    public void onAllGranted() {
        // The "code" extra is 101 while the request code is 102, so the activity's result handling
        // sees 102 for this launch.
        Intent intent = new Intent(activity, CameraActivity.class);
        // 添加相机请求代码
        intent.putExtra("code", 101);
        // 添加类型参数
        intent.putExtra("type", type);
        // 启动相机活动并等待返回结果
        activity.startActivityForResult(intent, 102);
    }

    /**
     * 忽略权限的回调，无操作。
     */
    @Override
    public void onDeniedForever() {
    }
}
