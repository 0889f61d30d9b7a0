/*
 * Dismisses the settlement-management activity's dialog when the single-click listener fires, and
 * does nothing else.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.SettlementManagementActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * 结算管理页面弹窗按钮的单击监听器。
 * 当用户点击时，关闭弹窗。
 */
public class SettlementCloseListener extends BaseActivity.SingleClickListener {

    /** 持有对结算管理活动的引用 */
    private final SettlementManagementActivity activity;

    /**
     * 构造函数，初始化活动实例引用。
     *
     * @param activity 结算管理活动实例
     */
    public SettlementCloseListener(SettlementManagementActivity activity) {
        // Only the activity is kept. Its dialog field is read at click time and must be non-null
        // then.
        this.activity = activity;
    }

    /**
     * 处理单击事件，关闭弹窗。
     *
     * @param v 被点击的视图
     */
    @Override
    public void onSingleClick(View v) {
        // 关闭结算管理弹窗
        activity.dialog.dismiss();
    }
}
