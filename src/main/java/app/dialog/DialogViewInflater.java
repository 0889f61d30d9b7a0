package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * 处理Dialog视图加载的工具类
 */
public final class DialogViewInflater {
    
    /**
     * 创建并配置Dialog视图，然后设置到提供的Dialog中
     * @param context 上下文
     * @param layoutResId 布局资源ID
     * @param parent 父视图
     * @param dialog 需要设置视图的Dialog
     * @param isCancelable 对话框是否可取消
     * @return 创建的视图根节点，用于进一步操作
     */
    public static View inflateIntoDialog(Activity context, int layoutResId, ViewGroup parent, Dialog dialog, boolean isCancelable) {
        // 加载布局
        View view = View.inflate(context, layoutResId, parent);
        
        // 设置到对话框
        dialog.setContentView(view);
        
        // 设置对话框是否可取消
        dialog.setCancelable(isCancelable);
        
        // 返回视图根节点，以便进一步定制化处理
        return view;
    }
}
