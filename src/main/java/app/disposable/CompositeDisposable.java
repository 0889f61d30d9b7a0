package app.disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements ca.b_2, DisposableContainer {
    public List<ca.b_2> disposables;
    public volatile boolean disposed;


    @Override
    public boolean add(ca.b_2 disposable)
    {
        // The volatile read skips the lock once disposed, and the check repeats under the lock; a
        // rejected item is disposed at once.
        if (disposed == false)
        {
            synchronized (this)
            {
                if (disposed == false)
                {
                    List<ca.b_2> mContainer = disposables;
                    if (mContainer == null)
                    {
                        // The list is created on the first add and dropped on dispose.
                        mContainer = new LinkedList<>();
                        disposables = mContainer;
                    }
                    mContainer.add(disposable);
                    return true;
                }
            }
        }

        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(ca.b_2 disposable) {
        // Disposes only items this container actually held and removed.
        if (delete(disposable)) {
            ((pa.j_2) disposable).dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(ca.b_2 disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");

        // Returns false once disposed, because dispose has already taken the list.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<ca.b_2> set = disposables;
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
        List<ca.b_2> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Flag and list are swapped under the lock, then items are disposed outside it so slow
            // dispose calls cannot block add or delete.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        if (set != null) {
            List<Throwable> errors = null;

            // Every item is disposed even if some throw; a single error is rethrown via ra.g_2.c,
            // several are wrapped together in da.a_2.
            for (ca.b_2 o : set) {
                try {
                    o.dispose();
                } catch (Throwable ex) {
                    j.g_2.C(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }

            if (errors != null) {
                if (errors.size() == 1) {
                    throw ra.g_2.c(errors.get(0));
                }

                throw new da.a_2(errors);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

}
