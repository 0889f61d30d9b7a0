/*
 * Lock-free slots that each own one resource, with DisposableHelper.DISPOSED marking a released
 * slot. setResource swaps a slot and disposes the previous occupant, while replaceResource swaps
 * it and returns the previous occupant undisposed. Both dispose the incoming resource if the slot
 * is already marked. dispose marks every slot and disposes each real occupant.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Fixed-size array of resource slots; once slot 0 holds DisposableHelper.DISPOSED, the whole array counts as
 * disposed.
 */
public final class DisposableArray extends AtomicReferenceArray<Disposable> implements Disposable {
    private static final long serialVersionUID = 2746389416410565408L;

    public DisposableArray(int length) {
        super(length);
    }

    @Override
    public void dispose() {
        if (get(0) != DisposableHelper.DISPOSED) {
            int length = length();
            for (int i = 0; i < length; i++) {
                Disposable current = get(i);
                if (current != DisposableHelper.DISPOSED) {
                    // getAndSet claims the old occupant atomically, so a concurrent dispose or set
                    // cannot dispose it twice; an empty slot is only marked.
                    current = getAndSet(i, DisposableHelper.DISPOSED);
                    if (current != DisposableHelper.DISPOSED && current != null) {
                        current.dispose();
                    }
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get(0) == DisposableHelper.DISPOSED;
    }

    public Disposable replaceResource(int index, Disposable newResource) {
        Disposable current;
        // Retries until no other thread changed the slot between get and compareAndSet; a null
        // result means the slot was either already disposed or empty.
        do {
            current = get(index);
            if (current == DisposableHelper.DISPOSED) {
                newResource.dispose();
                return null;
            }
        } while (!compareAndSet(index, current, newResource));
        return current;
    }

    public boolean setResource(int index, Disposable resource) {
        Disposable o;
        do {
            o = get(index);
            if (o == DisposableHelper.DISPOSED) {
                resource.dispose();
                return false;
            }
        } while (!compareAndSet(index, o, resource));
        if (o != null) {
            o.dispose();
        }
        return true;
    }
}
