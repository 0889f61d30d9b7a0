package dispatch;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread: {@code Dispatcher.Holder.INSTANCE.handler.post(...)}. */
public final class Dispatcher {

    public final Handler handler = new Handler(Looper.getMainLooper());

    private Dispatcher() {
    }

    /** Holds the one dispatcher, made when first used. */
    public static final class Holder {
        public static final Dispatcher INSTANCE = new Dispatcher();

        private Holder() {
        }
    }
}
