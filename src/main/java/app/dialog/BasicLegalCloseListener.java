/*
 * Dismisses the legal-info activity's dialog when BaseActivity.SingleClickListener fires, and
 * finishes no activities.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBLegalActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * 企业商户基础资料页面弹窗按钮的点击监听器。
 * 点击后关闭弹窗。
 */
public class BasicLegalCloseListener extends BaseActivity.SingleClickListener {

    /** 持有对企业商户基础资料页面活动的引用 */
    private final BasicStandardQBLegalActivity activity;

    /**
     * 构造函数
     *
     * @param activity 企业商户基础资料页面活动实例
     */
    public BasicLegalCloseListener(BasicStandardQBLegalActivity activity) {
        // Only the activity is kept, so its dialog field is read at click time rather than when
        // the listener is built.
        this.activity = activity;
    }

    /**
     * 处理单击事件，关闭弹窗。
     *
     * @param v 被点击的视图
     */
    @Override
    public void onSingleClick(View v) {
        // 关闭弹窗
        activity.dialog.dismiss();
    }
}
