/*
 * Logs out from the new-phone screen on a single click. It posts the String "exit" on the default
 * EventBus, starts LoginActivity, finishes the current activity and dismisses its newPhoneDialog.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UpdataNewPhoneActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.util.IntentBuilder;

import org.greenrobot.eventbus.EventBus;

/**
 * 退出登录点击
 */
public class LogoutClickListener extends BaseActivity.SingleClickListener {
    public final UpdataNewPhoneActivity activity;

    public LogoutClickListener(UpdataNewPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        // The waiting dialog is shown and dismissed back to back, before any of the logout steps
        // run.
        activity.showWaitingDialog("正在退出登录...");
        activity.dismissWaitingDialog();
        // Any subscriber for String events on the default EventBus receives "exit".
        EventBus.getDefault().post("exit");
        IntentBuilder intentBuilder = IntentBuilder.with(activity);
        intentBuilder.targetClass = LoginActivity.class;
        intentBuilder.start();
        activity.finish();
        activity.newPhoneDialog.dismiss();
    }
}
