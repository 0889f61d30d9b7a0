package app.disposable;

import app.disposable.d_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Fixed-size array of resource slots; once slot 0 holds d_2.DISPOSED, the whole array counts as
 * disposed.
 */
public final class DisposableArray extends AtomicReferenceArray<ca.b_2> implements ca.b_2 {
    private static final long serialVersionUID = 2746389416410565408L;

    public DisposableArray(int length) {
        super(length);
    }

    @Override
    public void dispose() {
        if (get(0) != d_2.DISPOSED) {
            int length = length();
            for (int i = 0; i < length; i++) {
                ca.b_2 current = get(i);
                if (current != d_2.DISPOSED) {
                    // getAndSet ensures each resource is disposed once even when dispose runs
                    // concurrently.
                    current = getAndSet(i, d_2.DISPOSED);
                    if (current != d_2.DISPOSED && current != null) {
                        current.dispose();
                    }
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get(0) == d_2.DISPOSED;
    }

    /**
     * Returns the old resource without disposing it; if the slot is already disposed, newResource
     * is disposed and null is returned.
     */
    public ca.b_2 replaceResource(int index, ca.b_2 newResource) {
        ca.b_2 current;
        do {
            current = get(index);
            if (current == d_2.DISPOSED) {
                newResource.dispose();
                return null;
            }
        } while (!compareAndSet(index, current, newResource));
        return current;
    }

    /**
     * Same swap as replaceResource, but disposes the previous resource, and returns false for a
     * disposed slot.
     */
    public boolean setResource(int index, ca.b_2 resource) {
        ca.b_2 o;
        do {
            o = get(index);
            if (o == d_2.DISPOSED) {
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
