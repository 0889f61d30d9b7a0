/*
 * On a single click, closes the picture-reject activity's confirm dialog and then calls
 * ActivityStack.finishAll.
 */
package app.dialog;

import android.view.View;

import app.lifecycle.ActivityStack;

import com.obvetor.changshua.merchants.rennefen.activity.TinyQBprePicRejectActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * 小微商户预入驻驳回图片页面弹窗按钮的单击监听器。
 * 点击时关闭确认弹窗并结束所有页面。
 */
public class TinyQBPicRejectDismissListener extends BaseActivity.SingleClickListener {

    /** 持有对驳回图片页面活动的引用 */
    private final TinyQBprePicRejectActivity activity;

    /**
     * 构造函数
     *
     * @param activity 驳回图片页面活动实例
     */
    public TinyQBPicRejectDismissListener(TinyQBprePicRejectActivity activity) {
        // The dialog is dismissed before finishAll runs. It is read from the activity at click
        // time rather than captured here.
        this.activity = activity;
    }

    /**
     * 处理单击事件，关闭确认弹窗并结束所有页面。
     *
     * @param v 被点击的视图
     */
    @Override
    public void onSingleClick(View v) {
        // 关闭确认弹窗
        activity.confirmDialog.dismiss();
        // 结束所有页面
        ActivityStack.finishAll();
    }
}
