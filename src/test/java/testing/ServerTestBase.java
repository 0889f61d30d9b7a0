package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import app.util.PrefsHelper;
import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the app's Robolectric tests: runs the merchant server stand-in on a free port and points
 * the app at it (the merchant.server.url setting), as the README's start does.
 */
public abstract class ServerTestBase {

    protected MerchantServer server;

    @Before
    public void startServer() throws Exception {
        server = MerchantServer.start(0);
        System.setProperty("merchant.server.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("merchant.server.url");
    }

    /** Registers phone with password and stores its session as the app does after login. */
    protected void signedIn(String phone, String password) {
        server.addAccount(phone, password);
        PrefsHelper.putString("cookie", server.signIn(phone));
    }

    /** Runs the main looper until done holds (requests run on io threads), at most 10 seconds. */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
