/*
 * Lists coupons of one status at a time. The status is fixed per adapter, not read from each item,
 * and it picks the card background for every row. Each row shows the card kind, voucher number,
 * expiry, remarks, current and original amount, and a source line. Each row also gets a
 * LegalItemClickListener built from this adapter and its holder.
 */
package adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import ui.click.LegalItemClickListener;
import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;
import app.dialog.TextAppendUtil;

/**
 * description: 优惠券
 */
public class CouponCardAdapter extends BaseRecyclerAdapter {

    /**
     * Set once in the constructor and shared by all rows.
     */
    public int cardStatus;//1:使用中   2.已使用   3.已过期

    public OnItemClickListener itemClickListener;


    public CouponCardAdapter(Context context, int layoutId, List<GCoupnosModel.RowsDTO> data, int cardStatus) {
        super(context, layoutId, data);
        this.cardStatus = cardStatus;
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {
        GCoupnosModel.RowsDTO item = (GCoupnosModel.RowsDTO) bean;

        LinearLayout rootView = holder.findView(R.id.rootView);
        TextView name = holder.findView(R.id.name);
        TextView number = holder.findView(R.id.number);
        TextView time = holder.findView(R.id.time);
        TextView introduction = holder.findView(R.id.introduction);
        TextView monery = holder.findView(R.id.monery);
        TextView allMonery = holder.findView(R.id.allMonery);
        TextView source = holder.findView(R.id.source);

        // Any value other than 1 or 2, not only 3, gets the expired background.
        if (cardStatus == 1) {
            rootView.setBackgroundResource(R.mipmap.cardbg);
        }
        else if (cardStatus == 2) {
            rootView.setBackgroundResource(R.mipmap.card_useendbg);
        }
        else {
            rootView.setBackgroundResource(R.mipmap.card_useexpiredbg);
        }

        // cardType must not be null, since intValue is called on it.
        name.setText(item.getCardType().intValue() == 1 ? "E享卡" : "其他");
        number.setText("NO." + item.getCardVoucherNo());
        time.setText("有效期至  " + item.getExpireTime());
        introduction.setText(item.getRemarks());
        // Adding "" makes a String, so setText(CharSequence) is chosen. A bare int or Integer
        // would instead be taken as a string resource id.
        monery.setText(item.getAmount() + "");
        // Shown after the current amount, in the form " / original".
        allMonery.setText(" / "+item.getOriginalAmount());
        
        StringBuilder builder = new StringBuilder();
        builder.append("来源：");
        // sourceType 1 reads "首笔激活" and any other value reads "积分兑换". sourceType must not be null.
        String value = item.getSourceType().intValue() == 1 ? "首笔激活" : "积分兑换";
        TextAppendUtil.appendAndShow(builder, value, source);

        holder.itemView.setOnClickListener(new LegalItemClickListener(this, holder));
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
