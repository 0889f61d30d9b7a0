package app.listener;

/**
 * A listener registered in a DispatchHolder's set (kind of the activity listeners), removed with
 * DispatchHolder.removeListener.
 */
public interface Listener {
}
