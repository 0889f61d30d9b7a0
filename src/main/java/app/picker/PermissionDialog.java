/*
 * Shows a prompt dialog 80% of the screen wide, with a message and cancel/confirm buttons, and
 * reports the chosen button to a listener. The constructor sets the message text and makes this
 * object the click handler for both buttons. onClick forwards the tap to the listener stored by
 * setOnBtnOnClickListener and then dismisses the dialog.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.util.UriUtils;

import com.obvetor.linkage.merchants.R;

/**
 * 权限提示窗口
 */
public class PermissionDialog implements View.OnClickListener{

    /**
     * 主窗口
     */
    public Dialog dialog;
    /**
     * 主文本
     */
    public TextView contentView;
    /**
     * 取消按钮
     */
    public Button cancelButton;
    /**
     * 确认按钮
     */
    public Button confirmButton;
    public PermissionDialog(Context context,String content) {
        dialog = new Dialog(context, R.style.DialogBgTran);
        dialog.setCanceledOnTouchOutside(true);
        // This call comes after setCanceledOnTouchOutside(true), which can itself switch
        // cancelable on, so this later call decides the final cancelable state.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_premission);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 80% of the screen width, truncated to int. For example, a screen width of
        // 1080 gives (int)(864.0f) = 864.
        params.width = (int)(UriUtils.getScreenWidth(context) * 0.80f);
        window.setAttributes(params);
        contentView = (TextView)window.findViewById(R.id.tv_content);
        cancelButton = (Button)window.findViewById(R.id.btn_cancel);
        // Each id must exist in dialog_premission, or the cast or the setOnClickListener call
        // below fails.
        confirmButton = (Button)window.findViewById(R.id.btn_ok);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);


        contentView.setText(content);

    }

    @Override
    public void onClick(View v) {
        // Only the two button ids are handled. Each path calls the listener before dismissing, and
        // does nothing when no listener is set.
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel(v);
                    dialog.dismiss();
                }
                break;
            case R.id.btn_ok:
                if (listener != null) {
                    listener.onConfirm(v);
                    dialog.dismiss();
                }
                break;
        }
    }

    /***
     * 定义事件
     */
    public interface PermissionDialogListener
    {

        void onCancel(View view);

        void onConfirm(View view);
    }
    /**
     * 提问监听器
     */
    public PermissionDialogListener listener;
    /**
     * 设置提问监听器
     */
    public void setOnBtnOnClickListener(PermissionDialogListener l)
    {
        this.listener = l;
    }
}
