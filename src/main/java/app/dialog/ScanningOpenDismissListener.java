/*
 * Closes the merchant-opening activity's current dialog on a single click, through
 * BaseActivity.SingleClickListener.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantOpenActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * 扫码小微商户开通页面弹窗按钮的单击事件监听器。
 * 点击时关闭弹窗。
 */
public class ScanningOpenDismissListener extends BaseActivity.SingleClickListener {

    /** 持有对扫码小微商户开通页面活动的引用 */
    private final ScanningMerchantOpenActivity activity;

    /**
     * 构造函数，初始化活动实例引用。
     *
     * @param activity 扫码小微商户开通页面活动实例
     */
    public ScanningOpenDismissListener(ScanningMerchantOpenActivity activity) {
        // The dialog is looked up on each click, so a dialog replaced on the activity after
        // construction is still the one closed.
        this.activity = activity;
    }

    /**
     * 处理单击事件，点击后关闭当前弹窗。
     *
     * @param v 被点击的视图
     */
    @Override
    public void onSingleClick(View v) {
        // 关闭当前弹窗
        activity.dialog.dismiss();
    }
}
