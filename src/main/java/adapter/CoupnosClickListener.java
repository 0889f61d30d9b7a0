/*
 * Forwards a click on a coupon row to the adapter's onItemClickListener, passing the clicked view
 * and the holder's position at click time. The type given at construction selects a switch branch.
 * Every branch, default included, does the same null check and forwarding, so the value does not
 * change the outcome.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.adapter.CoupnosNewlAdapter;

public final class CoupnosClickListener implements View.OnClickListener {


    /**
     * Any int is accepted; values outside 0–2 go to the default branch.
     */
    public final int type;
    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0 -> {
                OnItemClickListener itemClickListener = adapter.onItemClickListener;
                if (itemClickListener != null) {
                    // The position is read when the click happens, so it follows the row after
                    // inserts or removals. RecyclerView returns NO_POSITION (-1) if the holder is
                    // no longer bound.
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
            case 1 -> {
                OnItemClickListener itemClickListener2 = adapter.onItemClickListener;
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemClick(v, holder.getAdapterPosition());
                }
            }
            case 2 -> {
                OnItemClickListener itemClickListener3 = adapter.onItemClickListener;
                if (itemClickListener3 != null) {
                    itemClickListener3.onItemClick(v, holder.getAdapterPosition());
                }
            }
            default -> {
                OnItemClickListener itemClickListener4 = adapter.onItemClickListener;
                if (itemClickListener4 != null) {
                    itemClickListener4.onItemClick(v, holder.getAdapterPosition());
                }
            }
        }
    }

    public CoupnosClickListener(CoupnosNewlAdapter adapter, RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }


    /**
     * Kept so the position is looked up at click time rather than fixed at construction.
     */
    public final RecyclerView.ViewHolder holder;
    public final CoupnosNewlAdapter adapter;
}
