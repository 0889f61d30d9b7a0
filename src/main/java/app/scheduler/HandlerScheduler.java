/*
 * Adapts an Android Handler into an RxJava Scheduler so tasks run on the Handler's looper thread.
 * Direct scheduling posts the wrapped task; each worker instead sends messages tagged with itself,
 * so disposing the worker drops all of its pending tasks at once.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

/**
 * Android平台专属的Scheduler，只能在Android平台下使用。
 * android.os.Handler
 */
public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {

        if (run == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        DelayedRunnable delayed = new DelayedRunnable(handler, run);
        // toMillis truncates, so a delay of 1500 microseconds waits 1 ms and anything under a
        // millisecond is posted with zero delay.
        handler.postDelayed(delayed, unit.toMillis(delay));

        return delayed;
    }

    public static final class HandlerWorker extends Worker {
        public final Handler handler;

        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) {
                throw new NullPointerException("run == null");
            }
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }

            // A disposed worker posts nothing and hands back the shared empty disposable.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            DelayedRunnable scheduled = new DelayedRunnable(handler, run);

            // The message carries the task as its callback, so the Handler runs it on delivery and
            // removeCallbacks can find it.
            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes only pending messages whose obj is this worker, leaving other workers on the
            // same Handler untouched; a task already running is not stopped.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    /**
     * Wraps a task so that a throwable it raises goes to RxJavaPlugins.onError instead of escaping into the
     * Handler's thread. It can also be cancelled on its own.
     */
    public static final class DelayedRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;

        public volatile boolean disposed; // Tracked solely for isDisposed().

        public DelayedRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                // Catching here keeps a failing task from throwing out of the looper.
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            // Drops this task if it is still queued; setting the flag does not stop a run in
            // progress.
            handler.removeCallbacks(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
