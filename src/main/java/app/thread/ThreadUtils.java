/*
 * Runs work on the Android main thread: runOnUiThread executes a runnable inline when already
 * there and otherwise posts it to a shared main-looper Handler.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static ExecutorService executor = Executors.newFixedThreadPool(3);

    public static void runOnUiThread(Runnable runnable) {
        boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
        // On the main thread the runnable finishes before this call returns; posted work runs
        // later, once the main looper reaches it.
        if (isMainThread) {
            runnable.run();
        }else {
            mainHandler.post(runnable);
        }
    }
}
