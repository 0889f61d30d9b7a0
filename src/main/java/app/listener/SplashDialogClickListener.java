/*
 * Handles the two buttons of the splash screen's privacy dialog; the action given at construction
 * picks which. Action 0 closes the dialog, stores the first-entry flag as true and finishes the
 * activity. Any other action stores the agreement, initialises the SDKs, registers for push,
 * closes the dialog, stores first entry as false, moves on to the next screen and then initialises
 * UMFPelriLio.
 */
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
        switch (action) {
            case 0: {
                activity.privacyDialog.dismiss();
                SPUtils.getInstance().put("SP_IS_FIRST_ENTER_APP", true);
                activity.finish();
                break;
            }
            default: {
                // 记录已同意隐私协议
                PreferenceStore.getInstance(activity).preferences.edit().putBoolean("privacy_agreement", true).apply();

                // SDK setup runs only after the agreement has been stored, and before push
                // registration.
                SdkInitializer.init(activity);

                // 注册PushAgent
                PushAgent pushAgent = PushAgent.getInstance(activity);

                pushAgent.register(new SplashPushRegisterCallback(activity));

                // 隐藏私隐对话框
                activity.privacyDialog.dismiss();
                // 更新SharedPreferences中的isFirstEnter值
                SPUtils.getInstance().put("SP_IS_FIRST_ENTER_APP", false);
                // UMFPelriLio is initialised after navigation is requested; its result is
                // delivered to CallbackResultHandler.
                activity.navigateNext();

                UMFPelriLio.init(
                activity,
                false,
                "your-license-id",
                "idl-license.face-android",
                new CallbackResultHandler(activity));
                break;
            }
        }
    }

    /**
     * Any action other than 0 takes the agreement path.
     */
    public SplashDialogClickListener(SpalshActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }
}
