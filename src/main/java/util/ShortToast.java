package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts. One toast at a time: a new message replaces the one still showing, so quick
 * successive messages don't queue up. Safe to call from any thread; an empty message shows
 * nothing.
 */
public final class ShortToast {

    private static Toast toast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ShortToast() {
    }

    public static void showToast(Context context, CharSequence message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            final CharSequence text = message;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showToast(appContext, text);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /** Same as {@link #showToast(Context, CharSequence)}. */
    public static void show(Context context, CharSequence message) {
        showToast(context, message);
    }
}
