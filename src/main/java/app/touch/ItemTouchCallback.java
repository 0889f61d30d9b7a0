/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper: a long press starts a drag,
 * onMove swaps the dragged entry in a CouponBalanceAdapter's data list, and clearView ends the
 * gesture by notifying the holder or posting a moveEnd event. User swipes are off, though the
 * swipe drawing still fades the row.
 */
package app.touch;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Objects;

import adapter.CouponBalanceAdapter;
import org.greenrobot.eventbus.EventBus;

public class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final ItemTouchAdapter adapter;

    public ItemTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    //长按拖动
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    //侧滑
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    //返回可以滑动的方向
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP
                    | ItemTouchHelper.DOWN | ItemTouchHelper.RIGHT;
            // Grid items may be dragged in all four directions and never swiped; list items drag
            // only vertically.
            return makeMovementFlags(dragFlags, 0);
        }
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    //不同Type的ViewHolder不可移动
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // The adapter must be a CouponBalanceAdapter or this cast throws; the swap exchanges only
        // the two entries, so moving 0 to 4 in a grid trades those two while 1 to 3 stay put.
        CouponBalanceAdapter balanceAdapter = (CouponBalanceAdapter) adapter;
        Collections.swap(balanceAdapter.data, fromPosition, toPosition);
        balanceAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    //侧滑时随滑动距离改变透明度
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Example: a 400-pixel-wide row dragged 100 pixels either way gets alpha 0.75, and
            // alpha reaches 0 at 400.
            float alpha = 1- Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Alpha is reset because a swipe may have faded the view, and a recycled view would keep
        // that alpha.
        viewHolder.itemView.setAlpha(1);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        } else {
            // Holders without the callback interface get a plain String event on the default
            // EventBus instead.
            EventBus.getDefault().post("moveEnd");
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchViewHolder) {
                ((ItemTouchViewHolder) viewHolder).onItemSelected();
            }
        }
        // The holder is told before super runs, and only when a drag or swipe begins, not on
        // returning to idle.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Nothing is removed here: the position is read and discarded, and a null adapter throws
        // NullPointerException.
        viewHolder.getAdapterPosition();
        Objects.requireNonNull(adapter);
    }
}
