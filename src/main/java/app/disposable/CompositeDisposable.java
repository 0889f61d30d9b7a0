/*
 * Collects disposables so they can be released together, using double-checked locking on the
 * volatile disposed flag to guard a lazily created list. add stores an item while the container is
 * live and disposes the item at once otherwise. delete drops an item without disposing it, and
 * remove disposes it only if delete found it. dispose sets the flag once, detaches the list under
 * the lock and then disposes each item outside the lock, collecting non-fatal failures.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created by the first successful add and set back to null by dispose; the methods here only
     * read or write it while holding this object's lock.
     */
    public List<Disposable> disposables;
    public volatile boolean disposed;


    @Override
    public boolean add(Disposable disposable)
    {
        // Unlocked fast path; the flag is checked again inside the lock because dispose may win
        // the race in between.
        if (disposed == false)
        {
            synchronized (this)
            {
                if (disposed == false)
                {
                    List<Disposable> mContainer = disposables;
                    if (mContainer == null)
                    {
                        mContainer = new LinkedList<>();
                        disposables = mContainer;
                    }
                    mContainer.add(disposable);
                    return true;
                }
            }
        }

        // Reached when the container is already disposed, so the caller's item is released instead
        // of kept; a null item fails here with NullPointerException.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");

        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> set = disposables;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            // The list is taken out under the lock so items are disposed without holding it, and
            // any later add sees disposed and disposes its own item.
            set = disposables;
            disposables = null;
        }

        if (set != null) {
            List<Throwable> errors = null;

            // Every item is disposed even if some throw; a single error is rethrown via ExceptionHelper.wrapOrThrow,
            // several are wrapped together in CompositeException.
            for (Disposable o : set) {
                try {
                    o.dispose();
                } catch (Throwable ex) {
                    // Fatal throwables such as VirtualMachineError leave the loop at once; only
                    // the others are collected for rethrowing after every item has been tried.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }

            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }

                throw new CompositeException(errors);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

}
