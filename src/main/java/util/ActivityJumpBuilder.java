package util;

import android.app.Activity;
import android.os.Bundle;

import app.util.IntentBuilder;

/**
 * Opens a screen: {@link IntentBuilder} with the screen to open also settable as {@link #target}
 * and the extras also reachable as {@link #getBundle()}.
 */
public class ActivityJumpBuilder extends IntentBuilder {

    /** The screen to open, when targetClass is not set. */
    public Class<?> target;

    public static ActivityJumpBuilder with(Activity activity) {
        ActivityJumpBuilder builder = new ActivityJumpBuilder();
        builder.activity = activity;
        return builder;
    }

    public final Bundle getBundle() {
        return getExtras();
    }

    @Override
    public void start() {
        if (targetClass == null) {
            targetClass = target;
        }
        super.start();
    }
}
