package app.lifecycle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of one onboarding flow. Each screen of the flow pushes itself when it opens;
 * {@link #finishAll()} (the flow's exit or its last step) closes all of them at once. Screens
 * already destroyed are dropped on the next push.
 */
public final class ActivityStack {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private ActivityStack() {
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
