/*
 * Closes the merchant-opening activity's tip dialog the same way from either button. Confirm and
 * cancel both dismiss the dialog held in tipDialog and do nothing else.
 */
package app.dialog;

import android.view.View;

import app.picker.ConfirmDialog;

import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantOpenActivity;

/**
 * 扫码小微商户开通页面提示弹窗的监听器类。
 * 用户点击弹窗上的确认或取消按钮时都关闭弹窗。
 */
public class ScanningOpenDialogListener implements ConfirmDialog.OnConfirmActionListener {

    /** 持有对扫码小微商户开通页面活动的引用 */
    private final ScanningMerchantOpenActivity activity;

    /**
     * 构造函数，初始化活动实例引用。
     *
     * @param activity 扫码小微商户开通页面活动实例
     */
    public ScanningOpenDialogListener(ScanningMerchantOpenActivity activity) {
        // tipDialog is read at click time, so it must already be set on the activity when a button
        // is pressed.
        this.activity = activity;
    }

    /**
     * 处理用户点击确认按钮的操作，关闭弹窗。
     *
     * @param dialog 被点击的视图
     */
    @Override
    public void onConfirm(View dialog) {
        // 关闭弹窗
        activity.tipDialog.dialog.dismiss();
    }

    /**
     * 处理用户点击取消按钮的操作，关闭弹窗。
     *
     * @param dialog 被点击的视图
     */
    @Override
    public void onCancel(View dialog) {
        // 关闭弹窗
        activity.tipDialog.dialog.dismiss();
    }
}
