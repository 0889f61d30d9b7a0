package jobs.channel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obvetor.changshua.merchants.rennefen.MainRenneFenActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MainActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpBankListActivity;

import app.util.PrefsHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jobs.profile.JobTestBase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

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

    /** Starts the screen of that class the app asks to start from `from` (waited for; other screens it started are passed over). */
    <T extends Activity> T next(Activity from, Class<T> type) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Intent intent = started(from);
            if (intent != null && type.getName().equals(intent.getComponent().getClassName())) {
                return start(type, intent);
            }
        }
        throw new AssertionError("expected " + type.getSimpleName() + " to start");
    }

    static void tap(View view) {
        jobs.money.Ui.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void cameraAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Answers the camera the screen started with a photo of these bytes (type: the camera's photo
     * type), then waits until the screen holds the uploaded photo.
     */
    static void photograph(Activity screen, String content, String type, BooleanSupplier uploaded) throws Exception {
        photograph(screen, content, 111, new Intent().putExtra("type", type), uploaded);
    }

    /** As above, for a camera that answers with resultCode and these extras. */
    static void photograph(Activity screen, String content, int resultCode, Intent extras, BooleanSupplier uploaded)
            throws Exception {
        ShadowActivity.IntentForResult camera = startedForResult(screen, ".Camera");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), content.hashCode() + ".jpg");
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        shadowOf(screen).receiveResult(camera.intent, resultCode, extras.putExtra("filePath", file.getPath()));
        await(uploaded);
    }

    /** The screen whose class name holds `screen` the app asks to start for a result (waited for; others are passed over). */
    static ShadowActivity.IntentForResult startedForResult(Activity from, String screen) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            await(() -> true);
            for (ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult(); next != null;
                 next = shadowOf(from).getNextStartedActivityForResult()) {
                if (next.intent.getComponent().getClassName().contains(screen)) {
                    return next;
                }
            }
        }
        throw new AssertionError(screen + " was not started");
    }

    /** Confirms the options picker shown over the screen. */
    static void confirmPicker(Activity screen) {
        tap(jobs.profile.Ui.withText(screen.getWindow().getDecorView(), "确定"));
    }

    /** Picks the first row in the bank list screen the app started for a result and hands the choice back. */
    void pickFromBankList(Activity from) {
        Intent request = startedForResult(from, ".ScanCodeUpBankListActivity").intent;
        ScanCodeUpBankListActivity list = start(ScanCodeUpBankListActivity.class, request);
        await(() -> list.bankList.size() > 0);
        tap(jobs.money.Ui.row(list.recycler, 0));
        tap(list.titlebarView.getRightView());
        shadowOf(from).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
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
