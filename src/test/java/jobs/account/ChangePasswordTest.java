/*
 * Drives the change-password screen under Robolectric against the test server from the base class.
 * Each test checks both the toast shown and the password the server ends up holding. The success
 * path reaches the screen by tapping the settings entry and building the activity from the intent
 * that tap started; the failure test builds it directly. Each test first signs the merchant in
 * with a known password, so the old-password field has something to match.
 */
package jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obvetor.changshua.merchants.ui.activity.mine.SettingsActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.UpdataPassActivity;
import com.obvetor.linkage.merchants.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing the password of the signed-in merchant (settings, 修改密码). */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends AccountTestBase {

    private static final String PHONE = "13800000001";

    /**
     * Fills the three fields and taps save without waiting, so callers idle the looper or await
     * whatever result they expect.
     */
    private static void type(UpdataPassActivity activity, String oldPass, String newPass, String confirm) {
        activity.oldPass.setText(oldPass);
        activity.pass.setText(newPass);
        activity.confirmPassword.setText(confirm);
        activity.findViewById(R.id.save).performClick();
    }

    @Test
    public void savingTheNewPasswordChangesIt() {
        signedIn(PHONE, "secret123");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent open = tapOpens(settings, R.id.changePassword);
        UpdataPassActivity activity = Robolectric.buildActivity(UpdataPassActivity.class, open).setup().get();
        type(activity, "secret123", "newpass456", "newpass456");
        await(activity::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass456", server.password(PHONE));
    }

    @Test
    public void mismatchOrWrongOldPasswordKeepsTheOldOne() {
        signedIn(PHONE, "secret123");
        UpdataPassActivity activity = Robolectric.buildActivity(UpdataPassActivity.class).setup().get();
        type(activity, "secret123", "newpass456", "newpass457");
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
        // Runs the posted task that sets ButterKnife's enabled flag again, so the second save tap
        // below is not dropped. The mismatch toast was already checked without waiting because the
        // screen refuses it before any request.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.calls().toString(), server.calls().isEmpty());

        type(activity, "wrong123", "newpass456", "newpass456");
        await(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("secret123", server.password(PHONE));
        assertFalse(activity.isFinishing());
    }
}
