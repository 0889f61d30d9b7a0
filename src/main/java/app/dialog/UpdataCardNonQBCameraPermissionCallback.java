/*
 * Handles the permission result for photo capture on UpdataCardNonQB. A full grant starts
 * CameraActivity for a result under request code 101, carrying the type fixed at construction. A
 * denial shows the settings notice, and a permanent denial does nothing.
 */
package app.dialog;

import android.content.Intent;

import app.permission.PermissionCallback;
import com.obvetor.changshua.merchants.rennefen.activity.UpdataCardNonQBActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;

/**
 * 功能：相机权限请求回调处理器
 * <p>
 * 业务规则：
 * 1. 接收UpdataCardNonQBActivity实例和类型参数
 * 2. 权限被拒绝时显示权限提示
 * 3. 权限被授予时启动CameraActivity
 * 4. 第三个回调不执行任何操作
 * </p>
 */
public class UpdataCardNonQBCameraPermissionCallback implements PermissionCallback {
    public final UpdataCardNonQBActivity activity; // UpdataCardNonQBActivity实例，用于执行相机启动和权限提示
    /**
     * Forwarded unchanged as the "type" extra; nothing here checks its value.
     */
    public final String type; // 拍照类型标识，用于传递给CameraActivity
    
    /**
     * 功能：构造函数，初始化Activity实例和类型
     *
     * @param activity UpdataCardNonQBActivity实例，不能为null
     * @param type 拍照类型标识，用于传递给CameraActivity
     */
    public UpdataCardNonQBCameraPermissionCallback(UpdataCardNonQBActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }
    
    /**
     * 功能：权限被拒绝时的回调处理
     * <p>
     * 提示用户在设置中开启相机、存储空间权限。
     * </p>
     */
    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }
    
    /**
     * 功能：权限被授予时的回调处理
     *
     * 业务规则：
     * 1. 创建Intent对象，目标为CameraActivity
     * 2. 传递"code"(101)和"type"参数
     * 3. 使用请求码101启动Activity，等待返回结果
     */
    @Override
    public void onAllGranted() {
        // 创建Intent对象，目标为CameraActivity
        Intent intent = new Intent(activity, CameraActivity.class);
        // 传递拍照参数
        intent.putExtra("code", 101);
        // Unlike UpdataCardNonQBCardCameraPermissionCallback, which always sends "4" to
        // CameraCardActivity, this sends the caller's type to CameraActivity. It also adds a
        // "code" extra of 101, equal to the request code.
        intent.putExtra("type", type);
        // 启动CameraActivity，等待返回结果
        activity.startActivityForResult(intent, 101);
    }
    
    /**
     * 功能：不执行任何操作
     */
    @Override
    public void onDeniedForever() {
    }
}
