/*
 * Lists coupon balances. Each row shows the card kind with its voucher number, the amount and the
 * expiry. The whole row gets a LegalItemClickListener built from this adapter and the holder, and
 * itemClickListener is set through setOnItemClickListener.
 */
package adapter;

import android.content.Context;
import android.widget.TextView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import ui.click.LegalItemClickListener;
import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;

/**
 * description: 优惠券余额
 */
public class CouponBalanceAdapter extends BaseRecyclerAdapter implements app.touch.ItemTouchAdapter {

    public OnItemClickListener itemClickListener;


    public CouponBalanceAdapter(Context context, int layoutId, List data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {
        GCoupnosModel.RowsDTO item = (GCoupnosModel.RowsDTO) bean;

        TextView name = holder.findView(R.id.name);
        TextView monery = holder.findView(R.id.monery);
        TextView time = holder.findView(R.id.time);
        // cardType 1 reads "E享卡" and any other value reads "其他". For example, type 1 with voucher
        // 88 gives "E享卡（NO.88）余额". cardType must not be null, since intValue is called on it.
        name.setText((item.getCardType().intValue() == 1 ? "E享卡" : "其他")+ "（NO."+item.getCardVoucherNo()+"）余额");
        // The amount is concatenated as it comes, with no MoneyFormatUtils formatting.
        monery.setText("¥"+item.getAmount());
        // expireTime must not be null; its hyphens become dots after the "有效期至" prefix.
        time.setText("有效期至"+item.getExpireTime().replaceAll("-","."));

        holder.itemView.setOnClickListener(new LegalItemClickListener(this, holder));
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
