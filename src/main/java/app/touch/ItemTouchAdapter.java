package app.touch;

/**
 * An adapter whose rows {@link ItemTouchCallback} can reorder by dragging. The callback moves the
 * rows itself (it swaps the rows of the adapter's data and notifies the move), so nothing is asked
 * of the adapter here.
 */
public interface ItemTouchAdapter {
}
