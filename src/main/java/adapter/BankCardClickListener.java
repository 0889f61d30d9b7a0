/*
 * Forwards a click on a bank card's switch image to the adapter's itemClickListener, passing the
 * row's position; nothing happens while no listener is set.
 */
package adapter;

import android.view.View;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.holder.BaseViewHolder;

public class BankCardClickListener extends BaseActivity.SingleClickListener {
    public final BankCardAdapter adapter;
    public final BaseViewHolder holder;

    public BankCardClickListener(BankCardAdapter adapter, BaseViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSingleClick(View v) {
        OnItemClickListener itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            // The position is read at click time, so it reflects any moves made since the row was
            // bound.
            itemClickListener.onItemClick(v, holder.getAdapterPosition());
        }
    }
}
