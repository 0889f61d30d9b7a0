/*
 * Exposes one shared RxJava scheduler that runs work on the Android main thread through a
 * HandlerScheduler.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.internal.util.ExceptionHelper;

/**
 * Android平台专属的Scheduler的单例，只能在Android平台下使用。
 * android.os.Handler
 */
public final class AndroidSchedulers {
    public static final Scheduler mainScheduler;

    static {
        // Reading the holder builds the scheduler when this class loads; a null or a thrown error
        // fails class initialization as an unchecked exception via wrapOrThrow.
        Scheduler scheduler;
        try {
            scheduler = MainSchedulerHolder.scheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        mainScheduler = scheduler;
    }

    /**
     * A {@link Scheduler} which executes actions on the Android main thread.
     */
    public static Scheduler mainThread() {
        // Returns the same instance on every call.
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return mainScheduler;
    }

    public static final class MainSchedulerHolder {
        public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));

    }
}
