/*
 * Confirms sign-out from the settings screen. It closes the confirmation dialog, briefly shows and
 * hides a waiting dialog, and posts the string "exit" on the default EventBus so String
 * subscribers can react. It then opens the login screen and finishes settings.
 */
package app.dialog.action;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.SettingsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import util.ActivityJumpBuilder;

public class ExitLoginListener extends BaseActivity.SingleClickListener {
    public final SettingsActivity activity;

    public ExitLoginListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.signOutDialog.dismiss();
        activity.showWaitingDialog("正在退出登录...");
        activity.dismissWaitingDialog();
        //通知退出登录
        EventBus.getDefault().post("exit");
        // The settings activity is the launch context, and target is assigned before start() uses
        // it.
        ActivityJumpBuilder jumpBuilder = ActivityJumpBuilder.with(activity);
        jumpBuilder.target = LoginActivity.class;
        jumpBuilder.start();
        activity.finish();
    }
}
