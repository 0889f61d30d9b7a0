/*
 * Forwards a row's long-click to the adapter's listener and returns that listener's result as the
 * consumed flag.
 */
package adapter2;

import android.view.View;

import app.holder.BaseViewHolder;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final MultiTypeAdapter adapter;
    public final BaseViewHolder holder;

    public ItemLongClickListener(MultiTypeAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.listener != null) {
            int position = holder.getAdapterPosition();
            return adapter.listener.onItemLongClick(v, holder, position);
        }
        // With no listener, false leaves the long press unconsumed.
        return false;
    }
}
