/*
 * Handles the camera permission outcome for the add-equipment screen. A denial shows a notice
 * through the activity, and a full grant opens the barcode scanner and waits for its result. A
 * permanent denial does nothing.
 */
package app.dialog;

import app.permission.PermissionCallback;
import app.util.IntentBuilder;

import com.obvetor.changshua.merchants.rennefen.activity.AddEquipmentActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BarcodeActivity;

/**
 * 添加设备页面的相机权限回调实现类。
 * 实现了 PermissionCallback 接口，定义在权限被拒绝、或允许打开扫描器时的处理方法。
 */
public class AddEquipmentPermissionCallback implements PermissionCallback {

    /** 持有对添加设备活动的引用 */
    private final AddEquipmentActivity activity;

    /**
     * 构造函数，初始化持有的 Activity 实例。
     *
     * @param activity 添加设备活动实例
     */
    public AddEquipmentPermissionCallback(AddEquipmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 当用户拒绝了相机权限时调用。
     * 展示一个提示弹窗，通知用户需要开启权限才能正常使用功能。
     */
    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
    }

    /**
     * 权限允许后调用，跳转到扫描器页面。
     */
    @Override
    public void onAllGranted() {
        // 构建并启动到 BarcodeActivity 的意图
        IntentBuilder builder = IntentBuilder.with(activity);
        builder.targetClass = BarcodeActivity.class;
        // Request code 200 tags this launch, so the returned scan result can be told apart from
        // other results the activity receives.
        builder.requestCode = 200;
        builder.start(); // 启动活动，等待扫描结果
    }

    /**
     * 当用户选择忽略权限时调用，无操作。
     */
    @Override
    public void onDeniedForever() {
    }
}
