/*
 * Closes the picture-reject activity's confirm dialog on a single click without finishing any
 * activity.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.TinyQBprePicRejectActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * 小微商户预入驻驳回图片页面弹窗按钮的单击监听器。
 * 用户点击时，会关闭确认弹窗。
 */
public class TinyQBPicRejectCloseListener extends BaseActivity.SingleClickListener {

    /** 持有对驳回图片页面活动的引用 */
    private final TinyQBprePicRejectActivity activity;

    /**
     * 构造函数
     *
     * @param activity 驳回图片页面活动实例
     */
    public TinyQBPicRejectCloseListener(TinyQBprePicRejectActivity activity) {
        // confirmDialog is read from the activity on each click, so it has to exist before the
        // button can be pressed.
        this.activity = activity;
    }

    /**
     * 处理单击事件，用户点击后关闭确认弹窗。
     *
     * @param v 被点击的视图
     */
    @Override
    public void onSingleClick(View v) {
        // 关闭确认弹窗
        activity.confirmDialog.dismiss();
    }
}
