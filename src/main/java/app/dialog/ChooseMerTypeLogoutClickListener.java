/*
 * Logs the user out from ChooseMerTypeActivity. It closes the logout dialog, clears the stored
 * login data, calls App.finishActivities, starts LoginActivity through IntentBuilder, and finishes
 * the current activity.
 */
package app.dialog;

import android.view.View;

import app.util.IntentBuilder;
import app.util.PrefsHelper;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.rennefen.activity.ChooseMerTypeActivity;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class ChooseMerTypeLogoutClickListener extends BaseActivity.SingleClickListener {

    public final ChooseMerTypeActivity activity;

    public ChooseMerTypeLogoutClickListener(ChooseMerTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.logoutDialog.dismiss();

        // 正在退出登录
        activity.showWaitingDialog("正在退出登录...");
        activity.dismissWaitingDialog();
        // Stored login data is cleared before any activity is finished or started.
        PrefsHelper.clearLoginData();

        App.finishActivities();
        IntentBuilder builder = IntentBuilder.with(activity);
        builder.targetClass = LoginActivity.class;
        builder.start();
        activity.finish();
    }
}
