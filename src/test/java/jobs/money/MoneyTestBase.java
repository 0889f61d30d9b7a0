package jobs.money;

import java.lang.reflect.Field;

import org.junit.Before;

import testing.ServerTestBase;

/**
 * Base of the money and device job tests. The app's click and toast guards keep the time of the
 * last accepted click or toast in static fields (Robolectric starts each test's clock at the same
 * time again, so a test's first tap would count as a quick repeat of the previous test's): each test
 * starts with the guards cleared, as on a fresh start of the app.
 */
public abstract class MoneyTestBase extends ServerTestBase {

    protected static final String PHONE = "13800000001";

    @Before
    public void clearClickGuards() throws ReflectiveOperationException {
        field("app.util.ClickDebounce", "lastClickTime").setLong(null, 0L);
        field("com.luck.picture.lib.tools.DoubleUtils", "lastClickTime").setLong(null, 0L);
        field("com.luck.picture.lib.tools.ToastUtils", "lastToastTime").setLong(null, 0L);
        field("butterknife.internal.DebouncingOnClickListener", "enabled").setBoolean(null, true);
    }

    private static Field field(String className, String fieldName) throws ReflectiveOperationException {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        return field;
    }
}
