package app.rx;

import java.util.concurrent.Callable;

import core.WorkScheduler;
import plugins.ErrorLogger;
import scheduler.ComputationWorkScheduler;
import scheduler.ImmediateWorkScheduler;
import scheduler.IoWorkScheduler;
import scheduler.MainWorkScheduler;
import scheduler.TrampolineWorkScheduler;

public final class Schedulers {
    public static final WorkScheduler IO;
    public static final WorkScheduler COMPUTATION;
    public static final WorkScheduler BACK;

    /**
     * Each INSTANCE is built the first time its holder class is touched, which happens inside the
     * matching Task's call().
     */
    public static final class TrampolineHolder {
        public static final WorkScheduler INSTANCE = new TrampolineWorkScheduler();
    }

    public static final class TrampolineTask implements Callable {
        @Override
        public Object call() throws Exception {
            return TrampolineHolder.INSTANCE;
        }
    }

    public static final class ComputationHolder {
        public static final WorkScheduler INSTANCE = new ComputationWorkScheduler();
    }

    public static final class ComputationTask implements Callable {
        @Override
        public Object call() throws Exception {
            return ComputationHolder.INSTANCE;
        }
    }

    public static final class IoHolder {
        public static final WorkScheduler INSTANCE = new IoWorkScheduler();
    }

    public static final class IoTask implements Callable {
        @Override
        public Object call() throws Exception {
            return IoHolder.INSTANCE;
        }
    }

    public static final class MainHolder {
        public static final WorkScheduler INSTANCE = new MainWorkScheduler();
    }

    public static final class MainTask implements Callable {
        @Override
        public Object call() throws Exception {
            return MainHolder.INSTANCE;
        }
    }

    static {
        // IO and COMPUTATION keep what initScheduler returns. BACK skips initScheduler and is the
        // immediate scheduler as is.
        ErrorLogger.initScheduler(new TrampolineTask());
        IO = ErrorLogger.initScheduler(new IoTask());
        COMPUTATION = ErrorLogger.initScheduler(new ComputationTask());
        BACK = ImmediateWorkScheduler.INSTANCE;
        ErrorLogger.initScheduler(new MainTask());
    }
}
