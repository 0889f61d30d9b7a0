/*
 * Once the needed permissions are granted for InformationSupplementActivity, builds and shows a
 * centered, non-cancelable dialog from dialog_basicdata. It starts a countdown on the dialog's
 * confirm area and wires the confirm and cancel buttons to their listeners; on denial it shows a
 * settings notice instead. The dialog is kept in activity.dialog, which is how other code in the
 * activity can reach it.
 */
package app.listener;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.changshua.merchants.ui.activity.other.InformationSupplementActivity;
import com.obvetor.linkage.merchants.R;

import app.dialog.DialogWindowLayoutHelper;
import app.permission.PermissionCallback;
import app.util.CodeCountDownTimer;

public class InformationSupplementPermissionDialogCallback implements PermissionCallback {
    public final InformationSupplementActivity activity;

    public InformationSupplementPermissionDialogCallback(InformationSupplementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onAllGranted() {
        activity.dialog = new Dialog(activity, R.style.DialogTheme);
        View view = View.inflate(activity, R.layout.dialog_basicdata, null);
        activity.dialog.setContentView(view);
        // Back presses and outside touches don't dismiss it; closing is left to the button
        // listeners.
        activity.dialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(activity.dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        activity.dialog.show();

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        LinearLayout ly_ok = (LinearLayout) view.findViewById(R.id.ly_ok);
        // 6 * 1000 gives 6000 ms in total with a 1000 ms step, so six one-second steps.
        CodeCountDownTimer codeCountDownTimer = new CodeCountDownTimer(activity, tv_ok, tv_time, ly_ok, 6 * 1000, 1000);
        codeCountDownTimer.start(); //开始倒计时

        // Both listeners get the activity, whose dialog field points at this dialog.
        ly_ok.setOnClickListener(new PelriLioClickListener(activity));

        tv_cancel.setOnClickListener(new InfoSupplementDismissListener(activity));
    }

    @Override
    public void onDeniedForever() {

    }
}
