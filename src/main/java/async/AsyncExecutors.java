/*
 * Shared async plumbing: a Handler bound to the main looper for posting results back, and a
 * one-thread pool that runs background tasks one at a time.
 */
package async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.NamedThreadFactory;

public class AsyncExecutors {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static ExecutorService executor = Executors.newFixedThreadPool(1, new NamedThreadFactory("wbcfWillVideoRecord"));

    public interface Callback<T> {}
}
