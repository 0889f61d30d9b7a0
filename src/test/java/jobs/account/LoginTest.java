/*
 * Exercises the login screen against the test server. A valid sign-in stores the session cookie
 * and merType and opens the home screen. A wrong password, an unreachable server or an account
 * without a password each leave the cookie empty. Checks on phone and password length happen on
 * the screen before any request. The remaining tests cover the show-password toggle and the
 * remember-password dialog, whose choice decides what the next login screen fills in.
 */
package jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;

import com.obvetor.changshua.merchants.ui.activity.login.ForgetPassActivity;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MainActivity;
import com.obvetor.linkage.merchants.R;

import app.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Signing in on the login screen: phone and password, the server's check and login, the next screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTestBase {

    private static final String PHONE = "13800000001";

    /**
     * Builds a fresh login screen and types into its fields without tapping anything.
     */
    private static LoginActivity type(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.loginPhone.setText(phone);
        activity.loginPass.setText(password);
        return activity;
    }

    /** Types phone and password, ticks "remember password" and taps sign in. */
    private static LoginActivity signIn(String phone, String password) {
        LoginActivity activity = type(phone, password);
        activity.findViewById(R.id.rememberPasswordIcon).performClick();
        // Idling runs the task that sets ButterKnife's enabled flag again; without it, the login
        // tap right after the tick would be dropped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    @Test
    public void signInOpensTheHomeOfTheMerchantsType() {
        server.addAccount(PHONE, "secret123");
        server.setMerchantField(PHONE, "merType", "1");
        LoginActivity activity = signIn(PHONE, "secret123");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), startedName(activity));
        // The cookie the app stored must be a session the server knows as signed in.
        assertTrue(server.isSignedIn(PrefsHelper.getString("cookie")));
        assertEquals("1", PrefsHelper.getString("merType"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        server.addAccount(PHONE, "secret123");
        LoginActivity activity = signIn(PHONE, "wrong123");
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(activity.dialogLoading);
        assertNull(started(activity));
        assertFalse(activity.isFinishing());
        assertEquals("", PrefsHelper.getString("cookie"));
    }

    @Test
    public void unreachableServerShowsTheNetworkTipAndStays() {
        // Points the server URL property at port 1 on the local host, so the request fails to
        // connect and the app's network-error path runs.
        System.setProperty("merchant.server.url", "http://127.0.0.1:1");
        LoginActivity activity = signIn(PHONE, "secret123");
        // Waits for both conditions together, so the assertions below read a finished failure.
        await(() -> "您的网络开小差啦~".equals(ShadowToast.getTextOfLatestToast()) && activity.dialogLoading == null);
        assertEquals("您的网络开小差啦~", ShadowToast.getTextOfLatestToast());
        assertNull(activity.dialogLoading);
        assertNull(started(activity));
    }

    @Test
    public void accountWithoutPasswordIsSentToSetOne() {
        // A null password creates an account that has none; the login answer sends such an account
        // to the forgot-password screen with a toast.
        server.addAccount(PHONE, null);
        LoginActivity activity = signIn(PHONE, "secret123");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("该账号未设置密码，前往忘记密码设置！", ShadowToast.getTextOfLatestToast());
        assertEquals(ForgetPassActivity.class.getName(), startedName(activity));
        assertEquals("", PrefsHelper.getString("cookie"));
    }

    @Test
    public void badInputIsRefusedBeforeAnyRequest() {
        // Seven digits, shorter than the 11-digit numbers used elsewhere, are refused on the
        // screen. The toast is checked without waiting because no request is made.
        LoginActivity activity = type("1380000", "secret123");
        activity.findViewById(R.id.login).performClick();
        assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        activity.loginPhone.setText(PHONE);
        // Five characters fall below the 6 to 15 range the message names.
        activity.loginPass.setText("12345");
        activity.findViewById(R.id.login).performClick();
        assertEquals("请输入密码为6-15位的字符！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // The server's call log, which also serves as the failure message, must be empty after
        // both refused taps.
        assertTrue(server.calls().toString(), server.calls().isEmpty());
    }

    @Test
    public void passwordIsHiddenUntilTheEyeIsTapped() {
        LoginActivity activity = type(PHONE, "secret123");
        assertTrue(activity.loginPass.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The idle after this tap lets the second tap through. The second toggle is checked
        // without idling because the switch itself happens at once.
        activity.findViewById(R.id.loginPassType).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.loginPass.getTransformationMethod() instanceof PasswordTransformationMethod);
        activity.findViewById(R.id.loginPassType).performClick();
        assertTrue(activity.loginPass.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("secret123", activity.loginPass.getText().toString());
    }

    @Test
    public void rememberedPasswordIsFilledInNextTimeOnlyWhenAgreed() {
        server.addAccount(PHONE, "secret123");
        LoginActivity activity = type(PHONE, "secret123");
        activity.findViewById(R.id.login).performClick();
        // Without the tick, tapping login first asks in a dialog whether to remember the password;
        // tv_ok agrees.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_ok).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertFalse(ask.isShowing());
        // Takes the started intent off the queue, so the next screen's check starts from empty.
        started(activity);
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(PHONE, next.loginPhone.getText().toString());
        assertEquals("secret123", next.loginPass.getText().toString());

        next.findViewById(R.id.rememberPasswordIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next.findViewById(R.id.login).performClick();
        // Tapping the tick on the pre-filled screen and then tv_cancel in the dialog keeps the
        // phone but leaves no password for the third screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        await(() -> shadowOf(next).peekNextStartedActivity() != null);
        started(next);
        LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(PHONE, third.loginPhone.getText().toString());
        assertEquals("", third.loginPass.getText().toString());
    }
}
