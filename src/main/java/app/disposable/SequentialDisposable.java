package app.disposable;

import app.disposable.d_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds one current resource; every state change goes through d_2.
 */
public final class SequentialDisposable extends AtomicReference<ca.b_2> implements ca.b_2 {

    private static final long serialVersionUID = -754898800686245608L;

    public SequentialDisposable() {
    }

    public SequentialDisposable(ca.b_2 initialDisposable) {
        lazySet(initialDisposable);
    }

    @Override
    public void dispose() {
        d_2.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return d_2.isDisposed(get());
    }

    public boolean replace(ca.b_2 next) {
        // replace maps to d_2.replace and update to d_2.set; the two are not interchangeable.
        return d_2.replace(this, next);
    }

    public boolean update(ca.b_2 next) {
        return d_2.set(this, next);
    }
}
