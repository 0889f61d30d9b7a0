/*
 * Tests the forgotten-password screen: a code is requested for a phone, then the code, a new
 * password and the define button reset the password on the test server. The success path opens the
 * screen from the login screen's link and also checks that a session made before the reset stops
 * working. The other tests check the server's messages for an unknown phone and for a code never
 * requested. They also cover a picture captcha that the server can demand before it sends any
 * code.
 */
package jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.obvetor.changshua.merchants.ui.activity.login.ForgetPassActivity;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;
import com.obvetor.linkage.merchants.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Resetting a forgotten password with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPassTest extends AccountTestBase {

    private static final String PHONE = "13800000001";
    private static final String SENT = "验证码发送成功，请注意查收！";

    /**
     * Builds the screen directly, types the phone and taps get-code without waiting for the
     * answer.
     */
    private static ForgetPassActivity askCode(String phone) {
        ForgetPassActivity activity = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        activity.phone.setText(phone);
        activity.findViewById(R.id.getSms).performClick();
        return activity;
    }

    @Test
    public void newPasswordWithTheSmsCodeReplacesTheOldOne() {
        server.addAccount(PHONE, "secret123");
        // A session signed in before the reset, checked at the end to be no longer valid.
        String oldSession = server.signIn(PHONE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent open = tapOpens(login, R.id.forgetPass);
        ForgetPassActivity activity = Robolectric.buildActivity(ForgetPassActivity.class, open).setup().get();
        activity.phone.setText(PHONE);
        activity.findViewById(R.id.getSms).performClick();
        await(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        activity.smsCode.setText(server.latestSmsCode(PHONE, 1));
        activity.pass.setText("newpass456");
        activity.findViewById(R.id.define).performClick();
        await(activity::isFinishing);
        assertEquals("设置新密码完成！", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass456", server.password(PHONE));
        assertFalse(server.isSignedIn(oldSession));
        // The waiting dialog field is cleared once the request is done.
        assertNull(activity.waitingDialog);
    }

    @Test
    public void wrongCodeOrUnknownPhoneShowTheServersMessage() {
        askCode("13900000000");
        await(() -> "该账号未注册！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该账号未注册！", ShadowToast.getTextOfLatestToast());

        server.addAccount(PHONE, "secret123");
        ForgetPassActivity activity = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        activity.phone.setText(PHONE);
        // A code is typed without ever asking for one, so the server has none on record for this
        // phone.
        activity.smsCode.setText("1234");
        activity.pass.setText("newpass456");
        activity.findViewById(R.id.define).performClick();
        await(() -> "请先获取短信验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先获取短信验证码", ShadowToast.getTextOfLatestToast());
        assertEquals("secret123", server.password(PHONE));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pictureCaptchaMustBeAnsweredBeforeTheCodeIsSent() {
        server.addAccount(PHONE, "secret123");
        server.setCaptchaRequired(true);
        ForgetPassActivity activity = askCode(PHONE);
        await(() -> activity.dialog != null);
        Dialog captcha = ShadowDialog.getLatestDialog();
        assertTrue(captcha.isShowing());
        EditText answer = captcha.findViewById(R.id.graphEdit);
        // Uses the captcha key the screen received to ask the test server for the matching answer.
        answer.setText(server.captchaAnswer(activity.captchaKey));
        captcha.findViewById(R.id.tv_ok).performClick();
        await(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.latestSmsCode(PHONE, 1) != null);
        // Answering closes the captcha dialog as well as sending the code.
        assertFalse(captcha.isShowing());
    }
}
