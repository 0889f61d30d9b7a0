package app.lifecycle;

import android.app.Activity;

/**
 * The screens of one onboarding flow. Each screen of the flow pushes itself when it opens;
 * {@link #finishAll()} (the flow's exit or its last step) closes all of them at once. Screens
 * already destroyed are dropped on the next push.
 */
public final class ActivityStack {

    private static final ScreenStack STACK = new ScreenStack();

    private ActivityStack() {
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
