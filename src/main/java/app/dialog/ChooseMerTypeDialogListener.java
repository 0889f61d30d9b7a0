package app.dialog;

import android.view.View;

import app.picker.ConfirmDialog;

import com.obvetor.changshua.merchants.rennefen.activity.ChooseMerTypeActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * “选择商户类型”页面的弹窗操作监听器类。
 * 实现了 {@link ConfirmDialog.OnConfirmActionListener} 接口，定义了点击“确认”或“取消”按钮时的行为。
 */
public class ChooseMerTypeDialogListener implements ConfirmDialog.OnConfirmActionListener {

    /**
     * 持有外部 ChooseMerTypeActivity 的引用，用于访问其成员变量和方法。
     */
    private final ChooseMerTypeActivity activity;

    /**
     * 构造函数。
     *
     * @param activity 当前的 ChooseMerTypeActivity 实例
     */
    public ChooseMerTypeDialogListener(ChooseMerTypeActivity activity) {
        // On confirm, the dialog in activity.messageDialog is dismissed first and then the string
        // "exit" is passed to the default EventBus. Cancel does nothing.
        this.activity = activity;
    }

    /**
     * 当用户点击确认按钮时的回调。
     * 关闭弹窗，并发送退出事件。
     *
     * @param dialog 被点击的视图
     */
    @Override
    public void onConfirm(View dialog) {
        // 关闭弹窗
        activity.messageDialog.dialog.dismiss();
        // 发送退出事件
        EventBus.getDefault().post("exit");
    }

    /**
     * 当用户点击取消按钮时的回调，无操作。
     *
     * @param dialog 被点击的视图
     */
    @Override
    public void onCancel(View dialog) {
    }
}
