/*
 * Walks the two-step phone change. The settings entry opens a screen that sends a code to the
 * current phone, and its submit opens a second screen for the new phone and its own code; the
 * final dialog sends the merchant back to sign in. Tests read the codes from the test server, not
 * from any SMS, and pause between taps so the screens' click guards accept them. Failure cases
 * check a short code the screen refuses itself, a wrong code the server refuses, and a new number
 * that already has an account.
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

import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.SettingsActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MainActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UpdataNewPhoneActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UpdataPhoneActivity;
import com.obvetor.linkage.merchants.R;

import java.time.Duration;

import app.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Changing the login phone: a code to the current phone, then a code to the new one. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest extends AccountTestBase {

    private static final String PHONE = "13800000001";
    private static final String NEW_PHONE = "13900000009";
    private static final String SENT = "验证码发送成功，请注意查收！";

    /** A merchant of the MainActivity kind signed in as the login screen leaves it: session, phone, type. */
    private void signedInOnThisDevice() {
        signedIn(PHONE, "secret123");
        server.setMerchantField(PHONE, "merType", "1");
        PrefsHelper.putString("userName", PHONE);
        PrefsHelper.putString("merType", "1");
    }

    /**
     * Lets 1.1 s of Robolectric clock pass and runs the main-looper tasks due in it. The tests
     * rely on this gap between taps on one screen, so a tap is not taken as a quick repeat of the
     * one before.
     */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * Shared first step: opens the screen through settings and checks the masked number, where the
     * four digits after the first three of 13800000001 show as stars. It then requests a code,
     * types the code the server recorded and submits. It does not wait for the result and leaves
     * that to the caller.
     */
    private UpdataPhoneActivity verifyCurrentPhone() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent open = tapOpens(settings, R.id.update_phone);
        UpdataPhoneActivity activity = Robolectric.buildActivity(UpdataPhoneActivity.class, open).setup().get();
        assertEquals("138****0001", activity.userPhone.getText().toString());
        activity.findViewById(R.id.ly_addCode).performClick();
        await(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        pause();
        activity.smsCode.setText(server.latestSmsCode(PHONE, 1));
        activity.findViewById(R.id.submit).performClick();
        return activity;
    }

    @Test
    public void newPhoneWithBothCodesBecomesTheLoginAndSignsOut() {
        signedInOnThisDevice();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the home screen to load its data, so the later check that the change closes it
        // is made on a screen that was running.
        await(() -> main.homeFragment.boundBean != null);
        assertFalse(main.isFinishing());
        UpdataPhoneActivity first = verifyCurrentPhone();
        // Peeks without taking the intent off the queue, so started(first) below still gets it.
        await(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent next = started(first);
        assertEquals(UpdataNewPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("oldPhone"));

        UpdataNewPhoneActivity second = Robolectric.buildActivity(UpdataNewPhoneActivity.class, next).setup().get();
        pause();
        second.ed_newPhone.setText(NEW_PHONE);
        second.findViewById(R.id.ly_addCode).performClick();
        // Waits for both the stored code and the toast, so the code read next belongs to the new
        // number.
        await(() -> server.latestSmsCode(NEW_PHONE, 2) != null && SENT.equals(ShadowToast.getTextOfLatestToast()));
        pause();
        second.smsCode.setText(server.latestSmsCode(NEW_PHONE, 2));
        second.findViewById(R.id.submit).performClick();
        await(() -> second.newPhoneDialog != null);
        assertTrue(server.hasAccount(NEW_PHONE));
        assertFalse(server.hasAccount(PHONE));

        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        done.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), startedName(second));
        assertTrue(second.isFinishing());
        // The session cookie is emptied, and the home screen opened earlier is closed too.
        assertEquals("", PrefsHelper.getString("cookie"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void shortOrWrongCodeForTheCurrentPhoneStopsTheChange() {
        signedInOnThisDevice();
        UpdataPhoneActivity activity = Robolectric.buildActivity(UpdataPhoneActivity.class).setup().get();
        activity.findViewById(R.id.ly_addCode).performClick();
        await(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        pause();
        String code = server.latestSmsCode(PHONE, 1);
        // Dropping the first digit makes the code one short, for example 1234 becomes 234. The
        // screen refuses this itself, so the toast is checked at once without awaiting.
        activity.smsCode.setText(code.substring(1));
        activity.findViewById(R.id.submit).performClick();
        assertEquals("请输入正确的短信验证码", ShadowToast.getTextOfLatestToast());
        pause();
        // Picks a four-digit code that cannot equal the real one: 0000, unless the real code is
        // 0000, in which case 1111.
        activity.smsCode.setText(code.equals("0000") ? "1111" : "0000");
        activity.findViewById(R.id.submit).performClick();
        await(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
    }

    @Test
    public void aSignedUpNumberCannotBeTheNewPhone() {
        signedInOnThisDevice();
        server.addAccount(NEW_PHONE, "other123");
        Intent intent = new Intent().putExtra("oldPhone", PHONE);
        UpdataNewPhoneActivity activity = Robolectric.buildActivity(UpdataNewPhoneActivity.class, intent).setup().get();
        activity.ed_newPhone.setText(NEW_PHONE);
        activity.findViewById(R.id.ly_addCode).performClick();
        await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // The one-argument lookup shows that no code was recorded for the number at all.
        assertNull(server.latestSmsCode(NEW_PHONE));
    }
}
