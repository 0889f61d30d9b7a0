package app.touch;

/**
 * A row that shows when {@link ItemTouchCallback} picks it up for a drag and when it puts it down.
 */
public interface ItemTouchViewHolder {

    /** The row was picked up (a drag or swipe started on it). */
    void onItemSelected();

    /** The drag or swipe on the row ended. */
    void onItemClear();
}
