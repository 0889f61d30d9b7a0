/*
 * Sets up RxJava schedulers once, when this class is first used. Each Holder creates its scheduler
 * lazily on first access, and each Task is a Callable handing that instance to an RxJavaPlugins
 * init method. IO and COMPUTATION expose the results, while BACK runs work on the calling thread.
 */
package app.rx;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

public final class Schedulers {
    public static final Scheduler IO;
    public static final Scheduler COMPUTATION;
    public static final Scheduler BACK;

    public static final class TrampolineHolder {
        /**
         * Holds a SingleScheduler, which runs every task on one thread in submission order;
         * MainHolder likewise holds a NewThreadScheduler.
         */
        public static final Scheduler INSTANCE = new SingleScheduler();
    }

    public static final class TrampolineTask implements Callable {
        @Override
        public Object call() throws Exception {
            return TrampolineHolder.INSTANCE;
        }
    }

    public static final class ComputationHolder {
        public static final Scheduler INSTANCE = new ComputationScheduler();
    }

    public static final class ComputationTask implements Callable {
        @Override
        public Object call() throws Exception {
            return ComputationHolder.INSTANCE;
        }
    }

    public static final class IoHolder {
        public static final Scheduler INSTANCE = new IoScheduler();
    }

    public static final class IoTask implements Callable {
        @Override
        public Object call() throws Exception {
            return IoHolder.INSTANCE;
        }
    }

    public static final class MainHolder {
        public static final Scheduler INSTANCE = new NewThreadScheduler();
    }

    public static final class MainTask implements Callable {
        @Override
        public Object call() throws Exception {
            return MainHolder.INSTANCE;
        }
    }

    static {
        // IO and COMPUTATION keep what the RxJavaPlugins init calls return. BACK skips them and is
        // the trampoline scheduler as is.
        RxJavaPlugins.initSingleScheduler(new TrampolineTask());
        // Each init call runs its Callable, or hands it to an installed init handler, and throws
        // on a null scheduler; the single and new-thread results are not kept.
        IO = RxJavaPlugins.initIoScheduler(new IoTask());
        COMPUTATION = RxJavaPlugins.initComputationScheduler(new ComputationTask());
        // TrampolineScheduler.instance() queues work on the current thread and runs it there, so
        // BACK never switches threads.
        BACK = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new MainTask());
    }
}
