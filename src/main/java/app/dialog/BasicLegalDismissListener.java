/*
 * On a single click, dismisses the legal-info activity's dialog and then calls
 * ActivityRegistry.finishAll.
 */
package app.dialog;

import android.view.View;

import app.lifecycle.ActivityRegistry;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBLegalActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * 企业商户基础资料页面弹窗按钮的点击监听器。
 * 点击后关闭弹窗并结束全部相关页面。
 */
public class BasicLegalDismissListener extends BaseActivity.SingleClickListener {

    /** 持有对企业商户基础资料页面活动的引用 */
    private final BasicStandardQBLegalActivity activity;

    /**
     * 构造函数
     *
     * @param activity 企业商户基础资料页面活动实例
     */
    public BasicLegalDismissListener(BasicStandardQBLegalActivity activity) {
        // The dialog field is read when clicked, so whichever dialog the activity holds at that
        // moment is the one dismissed. It is closed before finishAll runs.
        this.activity = activity;
    }

    /**
     * 处理单击事件，关闭弹窗并结束全部相关页面。
     *
     * @param v 被点击的视图
     */
    @Override
    public void onSingleClick(View v) {
        // 关闭弹窗
        activity.dialog.dismiss();
        // 结束所有页面
        ActivityRegistry.finishAll();
    }
}
