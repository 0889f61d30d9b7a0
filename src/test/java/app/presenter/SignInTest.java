/*
 * Drives PasswordSetupPresenter.checkPasswordSetup against a MerchantServer started fresh for each
 * test, recording every BoundStatusView callback as a string in events. Each test then checks that
 * list, the latest toast and the stored cookie. Each test's server address is put in the
 * merchant.server.url system property before the test and cleared after it.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obvetor.changshua.merchants.model.login.PostLogin;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.PrefsHelper;
import merchantserver.MerchantServer;
import view.BoundStatusView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signing in through the login presenter against the merchant server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private MerchantServer server;
    private final List<String> events = new ArrayList<>();
    private final BoundStatusView view = new BoundStatusView() {
        @Override public void hideLoading() { events.add("hideLoading"); }
        @Override public void showToast(String msg) { events.add("loading " + msg); }
        @Override public void showBound(BoundBean boundBean) { events.add("bound"); }
        @Override public void showBoundTip(String msg) { events.add("tip " + msg); }
        @Override public void showSuccess() { events.add("success"); }
    };

    @Before
    public void startServer() throws Exception {
        server = MerchantServer.start(0);
        System.setProperty("merchant.server.url", server.baseUrl());
        // Only this phone and password pair is registered, which the three tests rely on: right
        // password, wrong password and unknown phone.
        server.addAccount("13800000001", "secret123");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("merchant.server.url");
    }

    private void signIn(String phone, String password) {
        PasswordSetupPresenter presenter = new PasswordSetupPresenter();
        // The field is set directly; the reference is weak, but the test's own view field keeps
        // the view reachable.
        presenter.viewReference = new WeakReference<>(view);
        PostLogin login = new PostLogin();
        login.setUsername(phone);
        login.setPassword(password);
        presenter.checkPasswordSetup(login);
    }

    /**
     * Polls for up to 10 seconds, draining the main looper on each pass so callbacks posted there
     * run. The extra idle after the loop flushes anything posted just as the condition turned
     * true. A timeout does not fail here; the assertions that follow do.
     */
    private void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rightPasswordStoresTheSessionCookie() {
        signIn("13800000001", "secret123");
        await(() -> events.contains("success"));
        assertTrue(events.toString(), events.contains("success"));
        // The cookie saved on success must be one the server recognises as a signed-in session.
        String cookie = PrefsHelper.getString("cookie");
        assertTrue(cookie, server.isSignedIn(cookie));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        signIn("13800000001", "wrong");
        await(() -> events.contains("hideLoading") && ShadowToast.getTextOfLatestToast() != null);
        // Hiding the loading dialog must be the last callback the failure produces.
        assertEquals(events.toString(), "hideLoading", events.get(events.size() - 1));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A failed sign-in must leave no stored cookie.
        assertEquals("", PrefsHelper.getString("cookie"));
    }

    @Test
    public void unregisteredPhoneIsToldSo() {
        signIn("13900000000", "secret123");
        await(() -> events.contains("hideLoading"));
        assertTrue(events.toString(), events.contains("tip 该账号未注册！"));
    }
}
