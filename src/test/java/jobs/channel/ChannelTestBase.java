package jobs.channel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obvetor.changshua.merchants.rennefen.MainRenneFenActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MainActivity;

import app.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import jobs.profile.JobTestBase;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the scan-code merchant tests: a signed-in merchant whose review passed, the home screens
 * and the screens they start, and taps as a user makes them (jobs.money.Ui.tap).
 */
public abstract class ChannelTestBase extends JobTestBase {

    static final String PHONE = "13800000001";

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** A signed-in merchant of that kind (merType "1" main home, "2" QB home), approved, with a terminal. */
    void approvedMerchant(String merType) {
        signedIn(PHONE, "secret123");
        server.setMerchantField(PHONE, "merType", merType);
        server.setMerchantField(PHONE, "businessName", "小店");
        server.setMerchantField(PHONE, "commissary", "张三");
        server.setMerchantField(PHONE, "accountNum", "110101199001011234");
        server.setMerchantField(PHONE, "doubleAuthStatus", 1);
        server.setMerchantField(PHONE, "terminalStatus", 1);
        PrefsHelper.putString("merType", merType);
        PrefsHelper.putString("userName", PHONE);
        PrefsHelper.putBoolean("isLogin", true);
    }

    MainActivity startMain() {
        return start(MainActivity.class, null);
    }

    MainRenneFenActivity startQB() {
        return start(MainRenneFenActivity.class, null);
    }

    /** Starts the screen with the intent (null = none) as the system would. */
    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** Starts the screen the app asked to start next from `from` (waited for), checking its class. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /** The screen the app asks to start next (waited for, taken off the queue), or null. */
    static Intent started(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    static void tap(View view) {
        jobs.money.Ui.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeScreens() throws InterruptedException {
        quiet();
        for (ActivityController<?> c : controllers) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }
}
