package listener;

import com.luck.picture.lib.listener.OnItemClickListener;

/**
 * Item taps that need no state of their own.
 */
public final class ItemClickListeners {

    /**
     * Voucher rows of the deduction-order screen are reordered by dragging; a tap does nothing.
     */
    public static final OnItemClickListener ORDER_ITEM = (view, position) -> {
    };

    private ItemClickListeners() {
    }
}
