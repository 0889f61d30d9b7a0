/*
 * Reacts to the outcome of a permission request on the basic-data screen. When every permission is
 * granted, it builds a centered dialog that cannot be cancelled and stores it in
 * activity.tipDialog. It then starts a CodeCountDownTimer over the confirm views and wires the
 * confirm area to BasicDataPelriLioClick and the cancel text to BasicDataCancelClick. A plain
 * denial shows a notice asking the user to enable camera and storage in settings, and a permanent
 * denial does nothing.
 */
package app.listener;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import app.dialog.DialogWindowLayoutHelper;
import app.permission.PermissionCallback;
import app.util.CodeCountDownTimer;
import com.obvetor.linkage.merchants.R;

public class BasicDataPermissionCallback implements PermissionCallback {
    private final BasicDataActivity activity;
    public BasicDataPermissionCallback(BasicDataActivity activity) {this.activity = activity;}
    @Override
    public void onAllGranted() {
        // Stored on the activity so that BasicDataPelriLioClick and BasicDataCancelClick dismiss
        // this same dialog instance.
        activity.tipDialog = new Dialog(activity, R.style.DialogTheme);
        View inflate = View.inflate(activity, R.layout.dialog_basicdata, null);
        activity.tipDialog.setContentView(inflate);
        // Back presses and outside touches do not close this dialog, so the user has to use the
        // confirm or cancel views wired below.
        activity.tipDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(activity.tipDialog, Gravity.CENTER, R.style.main_menu_animStyle,  WindowManager.LayoutParams.WRAP_CONTENT,  WindowManager.LayoutParams.WRAP_CONTENT);

        activity.tipDialog.show();
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        TextView tv_time = inflate.findViewById(R.id.tv_time);
        LinearLayout ly_ok=inflate.findViewById(R.id.ly_ok);
        // The timer gets tv_ok, tv_time and ly_ok together with 6 * 1000, which is 6000, and 1000.
        CodeCountDownTimer manage = new CodeCountDownTimer(activity, tv_ok, tv_time, ly_ok, 6 * 1000, 1000);
        manage.start();
        // The click goes on the ly_ok layout rather than on tv_ok, so a tap anywhere in that
        // layout starts live detection.
        ly_ok.setOnClickListener(new BasicDataPelriLioClick(activity));
        tv_cancel.setOnClickListener(new BasicDataCancelClick(activity));
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    /**
     * A permanent denial leaves the activity as it is, with no notice and no dialog.
     */
    @Override
    public void onDeniedForever() {

    }
}
