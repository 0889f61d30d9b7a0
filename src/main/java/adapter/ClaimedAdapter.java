package adapter;

import android.content.Context;
import android.view.View;

import com.obvetor.linkage.merchants.R;

import java.util.List;

import app.holder.BaseViewHolder;

/**
 * Binds the cards of the claimed, not yet used vouchers: the card alone, without claim button or
 * stamp, and nothing to tap.
 */
public class ClaimedAdapter extends UnclaimedVoucherAdapter {

    public ClaimedAdapter(Context context, int layoutResId, List mData) {
        super(context, layoutResId, mData);
    }

    @Override
    public void convert(BaseViewHolder holder, Object object) {
        super.convert(holder, object);
        holder.findView(R.id.draw).setVisibility(View.GONE);
        holder.findView(R.id.img).setVisibility(View.GONE);
    }
}
