package app.lifecycle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of open screens, the state behind {@link ActivityStack} and {@link ActivityRegistry}.
 * Screens already destroyed are dropped on the next push.
 */
final class ScreenStack {

    private final List<Activity> activities = new ArrayList<>();

    synchronized void push(Activity activity) {
        if (activity == null) {
            return;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isDestroyed()) {
                activities.remove(i);
            }
        }
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every pushed screen that is still open and empties the stack. */
    synchronized void finishAll() {
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    synchronized int size() {
        return activities.size();
    }
}
