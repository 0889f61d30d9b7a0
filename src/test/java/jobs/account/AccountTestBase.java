package jobs.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;

import testing.ServerTestBase;

/**
 * Base of the account job tests. The click guards of the account screens keep their state in static
 * fields: the time of the last accepted click (Robolectric starts each test's clock at the same time
 * again, so a test's first click would count as a quick repeat of the previous test's), and
 * ButterKnife's "enabled" flag, set again by a main-looper task that Robolectric drops when a test
 * ends before it ran. Each test starts with the guards cleared, as on a fresh start of the app; so
 * does PictureSelector's SPUtils, whose static cache would keep the previous test's preferences.
 */
public abstract class AccountTestBase extends ServerTestBase {

    @Before
    public void clearClickGuards() throws ReflectiveOperationException {
        field("app.util.ClickDebounce", "lastClickTime").setLong(null, 0L);
        field("com.luck.picture.lib.tools.DoubleUtils", "lastClickTime").setLong(null, 0L);
        field("com.luck.picture.lib.tools.ToastUtils", "lastToastTime").setLong(null, 0L);
        field("butterknife.internal.DebouncingOnClickListener", "enabled").setBoolean(null, true);
        ((Map<?, ?>) field("com.luck.picture.lib.tools.SPUtils", "SP_UTILS_MAP").get(null)).clear();
    }

    private static Field field(String className, String fieldName) throws ReflectiveOperationException {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        return field;
    }

    /** The screen the app was last asked to start (taken off the queue), or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The class name of the screen the app was last asked to start, or null. */
    protected static String startedName(Activity activity) {
        Intent next = started(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Taps the view and answers the screen it opens. */
    protected static Intent tapOpens(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return started(activity);
    }
}
