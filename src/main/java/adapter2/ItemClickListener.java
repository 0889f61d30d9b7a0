package adapter2;

import android.view.View;

import app.holder.BaseViewHolder2;

public class ItemClickListener implements View.OnClickListener {
    public final BaseAdapter2 adapter;
    public final BaseViewHolder2 holder;

    public ItemClickListener(BaseAdapter2 adapter, BaseViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The listener and position are read at click time. The position may be
        // RecyclerView.NO_POSITION.
        if (adapter.listener != null) {
            int position = holder.getAdapterPosition();
            adapter.listener.onItemClick(v, holder, position);
        }
    }
}
