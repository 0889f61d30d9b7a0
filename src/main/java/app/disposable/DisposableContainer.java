package app.disposable;

public interface DisposableContainer {
    /**
     * Returns whether the item was kept.
     */
    boolean add(ca.b_2 disposable);

    // Removes the item and disposes it.
    boolean remove(ca.b_2 disposable);

    // Removes the item without disposing it.
    boolean delete(ca.b_2 disposable);
}
