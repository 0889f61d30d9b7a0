/*
 * Handles the permission result for BasicData_1Activity. A denial shows a notice asking the user
 * to enable camera and storage permissions in settings. Full grant builds a centered dialog,
 * stores it in activity.secondDialog, starts a CodeCountDownTimer over its ok controls, and wires
 * the ok layout and cancel text to their listeners. Those listeners read secondDialog later, which
 * is why the dialog is kept on the activity instead of in a local.
 */
package app.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.changshua.merchants.rennefen.activity.BasicData_1Activity;
import com.obvetor.linkage.merchants.R;

import app.permission.PermissionCallback;
import app.util.CodeCountDownTimer;

public class BasicDataPermissionCallback implements PermissionCallback {
    public final BasicData_1Activity activity;

    public BasicDataPermissionCallback(BasicData_1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        // Each grant replaces secondDialog with a new dialog.
        activity.secondDialog = new Dialog(activity, R.style.DialogTheme);
        View view = View.inflate(activity, R.layout.dialog_basicdata, null);
        activity.secondDialog.setContentView(view);
        // Back presses and outside touches cannot close it, so the user has to tap ok or cancel.
        activity.secondDialog.setCancelable(false);

        DialogWindowLayoutHelper.applyWindowLayout(
            activity.secondDialog,
            Gravity.CENTER,
            R.style.main_menu_animStyle,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        activity.secondDialog.show();

        TextView textCancel = view.findViewById(R.id.tv_cancel);
        TextView textOk = view.findViewById(R.id.tv_ok);
        TextView textTime = view.findViewById(R.id.tv_time);
        LinearLayout layoutOk = view.findViewById(R.id.ly_ok);

        new CodeCountDownTimer(activity, textOk, textTime, layoutOk, 6000L, 1000L).start();

        layoutOk.setOnClickListener(new BasicDataLivenessClickListener(activity));
        textCancel.setOnClickListener(new BasicDataCancelClickListener(activity));
    }

    @Override
    public void onDeniedForever() {
        // Do nothing
    }
}
