/*
 * Handles the camera and storage permission result for BasicDataNewActivity. When every permission
 * is granted it builds a confirmation dialog from dialog_basicdata, shows it centred, and starts a
 * countdown on the dialog's confirm and time views. It also wires the confirm and cancel taps. A
 * denial shows a notice that points to the system settings, and a permanent denial does nothing.
 */
package app.listener;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataNewActivity;
import com.obvetor.linkage.merchants.R;

import app.dialog.DialogWindowLayoutHelper;
import app.permission.PermissionCallback;
import app.util.CodeCountDownTimer;

public class BasicDataNewPermissionCallback implements PermissionCallback {
    private final BasicDataNewActivity activity;
    public BasicDataNewPermissionCallback(BasicDataNewActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDenied() {
        activity.showNoticeDialog ("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        // Each grant replaces activity.pendingDialog. BasicDataNewPelriLioClick and BasicDataDismissClick
        // dismiss whatever this field holds at tap time.
        activity.pendingDialog = new Dialog(activity, R.style.DialogTheme);
        View inflate = View.inflate(activity, R.layout.dialog_basicdata, null);
        //将布 局设置给Dialog
        activity.pendingDialog.setContentView(inflate);
        // With this set, the back key and touches outside the dialog do not close it.
        activity.pendingDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(activity.pendingDialog, Gravity.CENTER,  R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dialog is shown first; the button views are then found on the inflated layout, which
        // is already set as the content.
        activity.pendingDialog.show();
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        TextView tv_time = inflate.findViewById(R.id.tv_time);
        LinearLayout ly_ok = inflate.findViewById(R.id.ly_ok);
        // 1.时间间隔（需要读秒的话就为1000）
        CodeCountDownTimer codeCountDownTimer = new CodeCountDownTimer(activity, tv_ok, tv_time, ly_ok, 6000, 1000);
        // The timer runs for 6000 ms in total and ticks every 1000 ms, so it ticks about six times
        // over the dialog's views.
        codeCountDownTimer.start();
        ly_ok.setOnClickListener(new BasicDataNewPelriLioClick(activity));
        tv_cancel.setOnClickListener(new BasicDataDismissClick(activity));

    }

    @Override
    public void onDeniedForever() {

    }
}
