/*
 * Checks the ways out of an account. Signing out from settings or from the merchant-type screen
 * empties the stored session and returns to the login screen. Cancelling the account through its
 * own screen removes it on the test server. Sign-out from settings also finishes a home screen
 * opened before it. A final test shows that a session the server does not know cannot cancel the
 * account.
 */
package jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.obvetor.changshua.merchants.rennefen.activity.ChooseMerTypeActivity;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.LogoutActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.SettingsActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MainActivity;
import com.obvetor.linkage.merchants.R;

import app.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Leaving the account: signing out (settings, merchant type screen) and cancelling the account. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AccountTestBase {

    private static final String PHONE = "13800000001";

    /**
     * Signs in on the server and writes the same merType and isLogin values the app keeps after
     * login, so each screen starts as for a signed-in merchant of that type.
     */
    private void signedInAs(String merType) {
        signedIn(PHONE, "secret123");
        server.setMerchantField(PHONE, "merType", merType);
        PrefsHelper.putString("merType", merType);
        PrefsHelper.putBoolean("isLogin", true);
    }

    @Test
    public void signingOutInSettingsForgetsTheSessionAndClosesTheApp() {
        signedInAs("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the home screen's data, so it is running before sign-out is checked to close
        // it.
        await(() -> main.homeFragment.boundBean != null);
        assertFalse(main.isFinishing());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.signOut).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), startedName(settings));
        assertEquals("", PrefsHelper.getString("cookie"));
        // Sign-out empties merType as well as the cookie, and clears isLogin.
        assertEquals("", PrefsHelper.getString("merType"));
        assertFalse(PrefsHelper.getBoolean("isLogin"));
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void signingOutBeforeChoosingTheMerchantType() {
        signedInAs("0");
        ChooseMerTypeActivity choose = Robolectric.buildActivity(ChooseMerTypeActivity.class).setup().get();
        // On this screen, sign-out is the right view of the title bar.
        choose.titlebarView.getRightView().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), startedName(choose));
        assertEquals("", PrefsHelper.getString("cookie"));
        assertTrue(choose.isFinishing());
    }

    @Test
    public void cancellingTheAccountRemovesItOnTheServer() {
        signedInAs("1");
        // Keeps the session value, to check afterwards that the server no longer accepts it.
        String session = PrefsHelper.getString("cookie");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent open = tapOpens(settings, R.id.logout);
        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class, open).setup().get();
        activity.findViewById(R.id.signOut).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The cancel dialog's confirm button is btn_ok, not the tv_ok used by the sign-out
        // dialogs.
        ask.findViewById(R.id.btn_ok).performClick();
        await(activity::isFinishing);

        assertEquals("注销成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(server.hasAccount(PHONE));
        assertFalse(server.isSignedIn(session));
        assertEquals("", PrefsHelper.getString("cookie"));
        assertEquals(LoginActivity.class.getName(), startedName(activity));
        assertFalse(ask.isShowing());
    }

    @Test
    public void anExpiredSessionCannotCancelTheAccount() {
        server.addAccount(PHONE, "secret123");
        // Stores a cookie the test server never issued, so the cancel request comes from a session
        // the server does not recognise.
        PrefsHelper.putString("cookie", "SESSION=expired");
        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        activity.findViewById(R.id.signOut).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The account stays on the server and the screen stays open.
        assertTrue(server.hasAccount(PHONE));
        assertFalse(activity.isFinishing());
    }
}
