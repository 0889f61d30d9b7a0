package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obvetor.linkage.merchants.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import java.util.function.BooleanSupplier;

import app.util.PrefsHelper;
import merchantserver.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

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

    /** The screen the app asks to start next (waited for, taken off the queue), or null. */
    protected static Intent started(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Taps the photo slot, agrees to the permission notice and returns the camera's result: the
     * photo's bytes in a file, with the result code and type the camera screens answer.
     */
    protected static void photo(Activity screen, View slot, byte[] photo, int resultCode, int type) throws IOException {
        jobs.profile.Ui.click(slot);
        jobs.profile.Ui.click(jobs.profile.Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        }
        shadowOf(screen).receiveResult(camera.intent, resultCode,
                new Intent().putExtra("filePath", file.getPath()).putExtra("type", type));
    }
}
