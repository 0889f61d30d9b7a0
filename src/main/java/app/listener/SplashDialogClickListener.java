package app.listener;

import android.view.View;

import com.luck.picture.lib.tools.SPUtils;
import com.obvetor.changshua.merchants.ui.activity.other.SplashPushRegisterCallback;
import com.obvetor.changshua.merchants.ui.activity.other.SpalshActivity;
import com.umeng.message.PushAgent;
import com.dallanex.livedetect.UMFPelriLio;
import sdk.SdkInitializer;
import sdk.PreferenceStore;

public final class SplashDialogClickListener implements View.OnClickListener {
    public final SpalshActivity activity;
    public final int action;

    @Override
    public final void onClick(View v) {
        // Action 0 declines: it sets the first-enter flag to true and closes the splash. Any other
        // value accepts.
        switch (action) {
            case 0: {
                SpalshActivity activity1 = activity;
                activity1.privacyDialog.dismiss();
                SPUtils.getInstance().put("SP_IS_FIRST_ENTER_APP", true);
                activity1.finish();
                break;
            }
            default: {
                SpalshActivity splashActivity = activity;

                // 记录已同意隐私协议
                PreferenceStore.getInstance(splashActivity).preferences.edit().putBoolean("privacy_agreement", true).apply();

                // Context setup, push registration and live-auth init run only after agreement is
                // stored.
                SdkInitializer.init(splashActivity);

                // 注册PushAgent
                PushAgent pushAgent = PushAgent.getInstance(splashActivity);

                pushAgent.register(new SplashPushRegisterCallback(splashActivity));

                // 隐藏私隐对话框
                splashActivity.privacyDialog.dismiss();
                // 更新SharedPreferences中的isFirstEnter值
                SPUtils.getInstance().put("SP_IS_FIRST_ENTER_APP", false);
                // Live auth is initialised after navigation has been started.
                splashActivity.navigateNext();

                UMFPelriLio.init(
                splashActivity,
                false,
                "your-license-id",
                "idl-license.face-android",
                new CallbackResultHandler(splashActivity));
                break;
            }
        }
    }

    public SplashDialogClickListener(SpalshActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }
}
