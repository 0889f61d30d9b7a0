package app.lifecycle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * A second, separate stack of onboarding screens (some screens push themselves onto both this and
 * {@link ActivityStack}). {@link #finishAll()} (the flow's exit or its last step) closes all of them at
 * once; screens already destroyed are dropped on the next push.
 */
public final class ActivityRegistry {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private ActivityRegistry() {
    }

    public static synchronized void push(Activity activity) {
        if (activity == null) {
            return;
        }
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            if (ACTIVITIES.get(i).isDestroyed()) {
                ACTIVITIES.remove(i);
            }
        }
        if (!ACTIVITIES.contains(activity)) {
            ACTIVITIES.add(activity);
        }
    }

    /** Same as {@link #push(Activity)}. */
    public static void add(Activity activity) {
        push(activity);
    }

    public static synchronized void remove(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /** Finishes every pushed screen that is still open and empties the stack. */
    public static synchronized void finishAll() {
        List<Activity> copy = new ArrayList<>(ACTIVITIES);
        ACTIVITIES.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static synchronized int size() {
        return ACTIVITIES.size();
    }
}
