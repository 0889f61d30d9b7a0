package adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obvetor.linkage.merchants.R;

import java.util.List;

import app.holder.BaseViewHolder;

/**
 * Binds the cards of the expired vouchers: the card with the expired stamp instead of the used one,
 * and no button (an expired voucher has no transaction to open).
 */
public class CashCouponExpiredAdapter extends UnclaimedVoucherAdapter {

    public CashCouponExpiredAdapter(Context context, int layoutResId, List mData) {
        super(context, layoutResId, mData);
    }

    @Override
    public void convert(BaseViewHolder holder, Object object) {
        super.convert(holder, object);
        holder.findView(R.id.draw).setVisibility(View.GONE);
        ImageView img = holder.findView(R.id.img);
        img.setVisibility(View.VISIBLE);
        img.setBackgroundResource(R.mipmap.card_useexpiredbg);
    }
}
