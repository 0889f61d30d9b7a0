package listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.login.ForgetPassActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * Cancel of the picture-captcha dialog on the reset-password screen: closes the dialog only.
 */
public class CaptchaCancelListener extends BaseActivity.SingleClickListener {
    public final ForgetPassActivity activity;

    public CaptchaCancelListener(ForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        activity.dialog.dismiss();
    }
}
