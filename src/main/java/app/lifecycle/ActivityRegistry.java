package app.lifecycle;

import android.app.Activity;

/**
 * A second, separate stack of onboarding screens (some screens push themselves onto both this and
 * {@link ActivityStack}). {@link #finishAll()} (the flow's exit or its last step) closes all of them at
 * once; screens already destroyed are dropped on the next push.
 */
public final class ActivityRegistry {

    private static final ScreenStack STACK = new ScreenStack();

    private ActivityRegistry() {
    }

    public static void push(Activity activity) {
        STACK.push(activity);
    }

    /** Same as {@link #push(Activity)}. */
    public static void add(Activity activity) {
        STACK.push(activity);
    }

    public static void remove(Activity activity) {
        STACK.remove(activity);
    }

    /** Finishes every pushed screen that is still open and empties the stack. */
    public static void finishAll() {
        STACK.finishAll();
    }

    public static int size() {
        return STACK.size();
    }
}
