package app.disposable;

import io.reactivex.disposables.Disposable;

public interface DisposableContainer {
    /**
     * Returns whether the item was kept.
     */
    boolean add(Disposable disposable);

    // Removes the item and disposes it.
    boolean remove(Disposable disposable);

    // Removes the item without disposing it.
    boolean delete(Disposable disposable);
}
