/*
 * Lists the deduction history of one coupon. Each row shows the deduction kind, the amount used,
 * when it happened and the balance left. Each row gets a LegalItemClickListener built from this
 * adapter and its holder.
 */
package adapter;

import android.content.Context;
import android.widget.TextView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosDetailsModel;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import ui.click.LegalItemClickListener;
import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;

public class CouponDetailsAdapter extends BaseRecyclerAdapter {


    public OnItemClickListener itemClickListener;

    public CouponDetailsAdapter(Context context, int layoutId, List data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {
        GCoupnosDetailsModel.ListDTO.RowsDTO item = (GCoupnosDetailsModel.ListDTO.RowsDTO) bean;

        TextView name = holder.findView(R.id.name);
        TextView monery = holder.findView(R.id.useMonery);
        TextView time = holder.findView(R.id.time);
        TextView balance = holder.findView(R.id.balance);

        // deductionType 1 reads "提现费抵扣" and any other value reads "其他抵扣"; it must not be null.
        name.setText(item.getDeductionType().intValue() == 1 ? "提现费抵扣" : "其他抵扣");
        // ".00" is appended to the value as it comes, with no rounding or formatting. The balance
        // line below does the same.
        monery.setText("¥"+item.getChangeAmount()+".00");
        // Hyphens become dots; transTime must not be null.
        time.setText(item.getTransTime().replaceAll("-","."));
        balance.setText("余额：¥"+item.getAmountAfterChange()+".00");

        holder.itemView.setOnClickListener(new LegalItemClickListener(this, holder));
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
