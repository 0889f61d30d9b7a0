package listener;

import android.view.View;
import android.widget.EditText;

import com.obvetor.changshua.merchants.ui.activity.login.ForgetPassActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * OK of the picture-captcha dialog on the reset-password screen: the typed answer replaces the
 * picture in captcha and the SMS code is asked for again with it (and captchaKey).
 */
public class CaptchaConfirmListener extends BaseActivity.SingleClickListener {
    public final ForgetPassActivity activity;
    public final EditText editText;

    public CaptchaConfirmListener(ForgetPassActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onSingleClick(View view) {
        activity.captcha = editText.getText().toString();
        activity.sendSmsCode(true);
    }
}
