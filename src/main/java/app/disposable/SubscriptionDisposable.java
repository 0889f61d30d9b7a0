/*
 * Wraps a single Cancellable and runs it at most once. Clearing the reference to null both claims
 * the cancel and marks the object disposed, so isDisposed is a null check.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Cancellable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionDisposable extends AtomicReference<Cancellable> implements Disposable {

    private static final long serialVersionUID = 5718521705281392066L;

    /**
     * Passing null here makes the object report disposed from the start, and dispose then does
     * nothing.
     */
    public SubscriptionDisposable(Cancellable run) {
        super(run);
    }

    @Override
    public void dispose() {
        if (this.get() != null) {
            // getAndSet(null) lets only one caller reach cancel; exceptions from cancel go to
            // Exceptions.throwIfFatal and RxJavaPlugins.onError and are not rethrown.
            Cancellable c = getAndSet(null);
            if (c != null) {
                try {
                    c.cancel();
                } catch (Exception ex) {
                    Exceptions.throwIfFatal(ex);
                    RxJavaPlugins.onError(ex);
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }
}
