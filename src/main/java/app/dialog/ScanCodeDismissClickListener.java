/*
 * When onSingleClick is invoked, it dismisses the dialog held in the given activity's dialog
 * field, looked up through the stored activity reference on each click.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpThreedQBActivtiy;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * 功能：点击后关闭扫码页面中的对话框
 *
 * @see BaseActivity.SingleClickListener 单击事件监听器基类
 * @see ScanCodeUpThreedQBActivtiy 使用该监听器的扫码页面Activity
 */
public class ScanCodeDismissClickListener extends BaseActivity.SingleClickListener {

    // 扫码页面Activity的引用
    public final ScanCodeUpThreedQBActivtiy activity;

    /**
     * 功能：构造函数，初始化Activity引用
     *
     * @param activity 扫码页面Activity实例，不能为null
     */
    public ScanCodeDismissClickListener(ScanCodeUpThreedQBActivtiy activity) {
        this.activity = activity;
    }

    /**
     * 功能：处理单击事件，关闭扫码页面Activity中显示的对话框
     *
     * @param v 被点击的视图对象
     */
    @Override
    public void onSingleClick(View v) {
        // Reads activity.dialog at click time, so it must be non-null by then; a dialog swapped in
        // after construction is the one dismissed.
        activity.dialog.dismiss();
    }
}
