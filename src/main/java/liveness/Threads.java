/*
 * Pairs a main-thread Handler with a single-thread executor, and CallbackTask posts its results
 * through mainHandler. ResultCallback declares no methods, so users cast it to a concrete type.
 */
package liveness;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.NamedThreadFactory;

public class Threads {
    public Handler mainHandler;

    public ExecutorService executor;

    public Threads() {
        mainHandler = new Handler(Looper.getMainLooper());
        executor = Executors.newFixedThreadPool(1, new NamedThreadFactory(""));
    }

    public interface ResultCallback<T> {
    }
}
