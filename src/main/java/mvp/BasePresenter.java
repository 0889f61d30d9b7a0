package mvp;

import java.lang.ref.Reference;

/**
 * Base of the presenters. The screen that creates a presenter hands it a weak reference to itself
 * in {@link #viewReference} and clears it when it is destroyed, so a presenter never keeps a
 * closed screen alive. {@link #getView()} returns the screen, or null once it is gone.
 *
 * @param <V> the view interface the screen implements
 */
public class BasePresenter<V> {

    public Reference<V> viewReference;

    public V getView() {
        Reference<V> reference = viewReference;
        return reference == null ? null : reference.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }
}
