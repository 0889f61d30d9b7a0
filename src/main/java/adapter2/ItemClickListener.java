/*
 * Forwards a click on a row's root view to the adapter's listener, passing the view, the holder
 * and the current adapter position.
 */
package adapter2;

import android.view.View;

import app.holder.BaseViewHolder;

public class ItemClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final BaseViewHolder holder;

    public ItemClickListener(MultiTypeAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The position is read at click time, so it is current even if the row has moved since
            // its holder was created.
            int position = holder.getAdapterPosition();
            adapter.listener.onItemClick(v, holder, position);
        }
    }
}
