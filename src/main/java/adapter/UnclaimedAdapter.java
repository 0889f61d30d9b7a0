package adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import app.holder.BaseViewHolder;

/**
 * Binds the cards of the vouchers still to be claimed: the card as in the used list, with its claim
 * button, which hands the row's position to the listener set with setRecyclerViewOnItemClickListener.
 */
public class UnclaimedAdapter extends UnclaimedVoucherAdapter {

    public OnItemClickListener itemClickListener;

    public UnclaimedAdapter(Context context, int layoutResId, List mData) {
        super(context, layoutResId, mData);
    }

    public void setRecyclerViewOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void convert(final BaseViewHolder holder, Object object) {
        super.convert(holder, object);
        holder.findView(R.id.img).setVisibility(View.GONE);
        LinearLayout draw = holder.findView(R.id.draw);
        draw.setVisibility(View.VISIBLE);
        draw.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
