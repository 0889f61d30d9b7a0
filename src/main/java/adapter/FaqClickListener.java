/*
 * Forwards a FAQ row tap to the adapter's itemClickListener, looked up at click time so a listener
 * set after binding still receives it. Nothing happens while that listener is null.
 */
package adapter;

import android.view.View;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.holder.BaseViewHolder;

public class FaqClickListener extends BaseActivity.SingleClickListener {

    public final BaseViewHolder holder;
    public final FaqAdapter adapter;

    public FaqClickListener(FaqAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSingleClick(View v) {
        OnItemClickListener itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            // The position comes from the holder at click time, so it follows inserts and
            // removals.
            itemClickListener.onItemClick(v, holder.getAdapterPosition());
        }
    }
}
