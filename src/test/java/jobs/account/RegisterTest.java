/*
 * Tests sign-up: a code is requested for a new phone, then the code, a password and the agreement
 * tick register the account on the test server. The success path reaches the screen from the login
 * screen's link and also follows the get-code button through its resend countdown. Other tests
 * check the screen's refusal without the agreement and the server's refusal of a wrong code. They
 * also cover a phone that already has an account and a picture captcha required before any code is
 * sent.
 */
package jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;
import com.obvetor.changshua.merchants.ui.activity.login.RegisterActivity;
import com.obvetor.linkage.merchants.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Signing up: an SMS code to the phone, then phone, code and password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountTestBase {

    private static final String PHONE = "13800000002";
    private static final String SENT = "验证码发送成功，请注意查收！";

    /**
     * Builds the screen, types the phone and taps get-code, leaving the caller to await the
     * answer.
     */
    private static RegisterActivity askCode(String phone) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.registerPhone.setText(phone);
        activity.findViewById(R.id.getSms).performClick();
        return activity;
    }

    /**
     * Types the code and password; when agree is set, it taps the agreement tick and idles so
     * ButterKnife accepts the register tap that follows.
     */
    private static void fill(RegisterActivity activity, String code, String password, boolean agree) {
        activity.smsCode.setText(code);
        activity.registerPass.setText(password);
        if (agree) {
            activity.findViewById(R.id.registerRememberPasswordIcon).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(R.id.register).performClick();
    }

    @Test
    public void registerWithTheSmsCodeSignsUpTheAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent open = tapOpens(login, R.id.register);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        activity.registerPhone.setText(PHONE);
        activity.findViewById(R.id.getSms).performClick();
        await(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SENT, ShadowToast.getTextOfLatestToast());
        // While the countdown runs, the button is disabled and its text ends in the
        // seconds-until-resend suffix; that text is also the failure message.
        assertFalse(activity.getSms.isEnabled());
        assertTrue(activity.getSms.getText().toString(), activity.getSms.getText().toString().endsWith("秒后重发"));
        // Sixty seconds of clock time run the countdown out, after which the button is enabled
        // again with its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(activity.getSms.isEnabled());
        assertEquals("获取验证码", activity.getSms.getText().toString());
        String code = server.latestSmsCode(PHONE, 0);
        fill(activity, code, "secret123", true);
        await(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("secret123", server.password(PHONE));
        assertNull(activity.waitingDialog);
    }

    @Test
    public void registerIsRefusedWithoutTheAgreementOrWithAWrongCode() {
        RegisterActivity activity = askCode(PHONE);
        await(() -> server.latestSmsCode(PHONE, 0) != null);
        String code = server.latestSmsCode(PHONE, 0);
        fill(activity, code, "secret123", false);
        // Without the tick the screen refuses at once, so the toast is checked without waiting.
        assertEquals("请阅读并勾选注册协议！", ShadowToast.getTextOfLatestToast());
        // Runs ButterKnife's re-enable task so the next register tap is not dropped.
        shadowOf(Looper.getMainLooper()).idle();

        // Picks a code different from the real one: 0000, unless the real code is 0000, in which
        // case 1111.
        String wrong = code.equals("0000") ? "1111" : "0000";
        fill(activity, wrong, "secret123", true);
        await(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(server.hasAccount(PHONE));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSignedUpPhoneGetsNoCode() {
        server.addAccount(PHONE, "secret123");
        askCode(PHONE);
        await(() -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该手机号已注册，请直接登录", ShadowToast.getTextOfLatestToast());
        // No code is recorded for the phone, so the refusal came before any code was sent.
        assertNull(server.latestSmsCode(PHONE));
    }

    @Test
    public void pictureCaptchaMustBeAnsweredBeforeTheCodeIsSent() {
        server.setCaptchaRequired(true);
        RegisterActivity activity = askCode(PHONE);
        await(() -> activity.captchaDialog != null);
        Dialog captcha = ShadowDialog.getLatestDialog();
        assertTrue(captcha.isShowing());
        // While the captcha dialog is open, no code has been sent yet.
        assertNull(server.latestSmsCode(PHONE));

        EditText answer = captcha.findViewById(R.id.graphEdit);
        answer.setText(server.captchaAnswer(activity.captchaKey));
        captcha.findViewById(R.id.tv_ok).performClick();
        await(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SENT, ShadowToast.getTextOfLatestToast());
        assertTrue(server.latestSmsCode(PHONE, 0) != null);
        assertFalse(captcha.isShowing());
    }
}
