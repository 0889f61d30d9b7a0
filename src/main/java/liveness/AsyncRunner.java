/*
 * Runs a Callable on a single background thread and delivers its result to a callback on the main
 * thread. Tasks from every caller share the one-thread pool and run in submission order. If the
 * callable throws, the exception is printed and the callback receives null, and an exception
 * thrown by the callback is printed and swallowed.
 */
package liveness;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.Logger;
import util.NamedThreadFactory;

public class AsyncRunner {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static ExecutorService executor = Executors.newFixedThreadPool(1, new NamedThreadFactory("wbcfFaceDetect"));

    public static <T> void execute(final Callable<T> callable, final Callback<T> callback) {
        // After shutdown the task is dropped with a log line, and the callback never runs.
        if (executor.isShutdown()) {
            Logger.log("", "already shutDown!");
            return;
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    result = callable.call();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Copied into a final local so the inner Runnable can capture it.
                final T finalResult = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback is only checked here on the main thread, after the
                        // callable has already run.
                        if (callback == null) {
                            return;
                        }
                        try {
                            callback.onResult(finalResult);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public interface Callback<T> {
        void onResult(T result);
    }
}
