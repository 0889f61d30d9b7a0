package adapter;

import android.view.View;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.holder.BaseViewHolder;

/**
 * Forwards clicks on a FaqAdapter2 row to its itemClickListener with the holder's current
 * position.
 */
public class ItemClickListener extends BaseActivity.SingleClickListener {

    public final BaseViewHolder holder;
    public final FaqAdapter2 adapter;

    public ItemClickListener(FaqAdapter2 adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSingleClick(View v) {
        // If the listener is null, the click is ignored.
        OnItemClickListener itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, holder.getAdapterPosition());
        }
    }
}
