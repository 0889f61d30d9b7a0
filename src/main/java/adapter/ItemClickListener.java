/*
 * Keeps references instead of a captured position, so the adapter's listener and the row's
 * position are both read only when the click happens. An unset listener makes the click a no-op.
 */
package adapter;

import android.view.View;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.holder.BaseViewHolder;

/**
 * Forwards clicks on a SearchFaqAdapter row to its itemClickListener with the holder's current
 * position.
 */
public class ItemClickListener extends BaseActivity.SingleClickListener {

    public final BaseViewHolder holder;
    public final SearchFaqAdapter adapter;

    public ItemClickListener(SearchFaqAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSingleClick(View v) {
        OnItemClickListener itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            // getAdapterPosition gives NO_POSITION (-1) if the holder has been unbound.
            itemClickListener.onItemClick(v, holder.getAdapterPosition());
        }
    }
}
