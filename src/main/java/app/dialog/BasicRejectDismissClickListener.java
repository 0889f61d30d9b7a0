/*
 * When onSingleClick is invoked, it dismisses whatever dialog the given activity holds in its
 * basicDialog field at that moment, read through the stored activity reference.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBReject_2Activity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * 功能：点击后关闭BasicStandardQBReject_2Activity中的对话框
 */
public class BasicRejectDismissClickListener extends BaseActivity.SingleClickListener {
    
    // Activity实例，用于获取对话框引用
    public final BasicStandardQBReject_2Activity activity;
    
    /**
     * 功能：构造函数，初始化Activity实例
     *
     * @param activity BasicStandardQBReject_2Activity实例，不能为null
     */
    public BasicRejectDismissClickListener(BasicStandardQBReject_2Activity activity) {
        // Only the activity is kept, so a dialog replaced in basicDialog after construction is
        // still the one dismissed; a null activity fails at click time, not here.
        this.activity = activity;
    }
    
    /**
     * 功能：处理单击事件，关闭对话框
     *
     * @param v 被点击的视图组件
     */
    @Override
    public void onSingleClick(View v) {
        // 关闭基本对话框
        activity.basicDialog.dismiss();
    }
}
