package jobs.profile;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;

import testing.ServerTestBase;

/**
 * Base of this package's tests. Each test stands for a fresh start of the app, so the click guards
 * that live in static fields (app.util.ClickDebounce, ButterKnife's DebouncingOnClickListener) start
 * cleared as they do in a new process, instead of carrying the last test's clicks.
 */
public abstract class JobTestBase extends ServerTestBase {

    @Before
    public void freshProcess() throws Exception {
        setStatic("app.util.ClickDebounce", "lastClickTime", 0L);
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
    }

    /**
     * Lets the requests the screens still have under way finish before the server stops (runs
     * before ServerTestBase's @After), so that their failures don't reach the next test as toasts.
     */
    @After
    public void quiet() throws InterruptedException {
        int stable = 0;
        int seen = -1;
        long end = System.currentTimeMillis() + 2000;
        while (stable < 3 && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(30);
            int now = server.calls().size();
            stable = now == seen ? stable + 1 : 0;
            seen = now;
        }
    }

    /** A field of the merchant's data as the server holds it now (read under the server's lock). */
    protected Object merchantField(String phone, String key) {
        synchronized (server) {
            return server.merchant(phone).get(key);
        }
    }

    /** A copy of one of the merchant's lists as the server holds it now (read under the server's lock). */
    protected java.util.List<java.util.Map<String, Object>> merchantList(String phone, String name) {
        synchronized (server) {
            return new java.util.ArrayList<>(server.merchant(phone).list(name));
        }
    }

    private static void setStatic(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
