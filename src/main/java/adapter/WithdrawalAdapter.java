/*
 * Lists withdrawals. Each row shows a status icon and text, the bank info, the amount with "¥" and
 * the creation time, and a bottom view appears only under the last row. Taps go to a
 * LegalItemClickListener built from this adapter and its holder, and itemClickListener is set
 * through setOnItemClickListener.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.model.wallet.GWithDrawalModel;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import ui.click.LegalItemClickListener;
import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;
import app.util.MoneyFormatUtils;

/**
 * description: 提现列表
 */
public class WithdrawalAdapter extends BaseRecyclerAdapter {

    public OnItemClickListener itemClickListener;

    public WithdrawalAdapter(Context context, int layoutId, List data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {
        GWithDrawalModel.RowsDTO item = (GWithDrawalModel.RowsDTO) bean;

        View bottomView = holder.findView(R.id.bottomView);
        ImageView withdrawImg = holder.findView(R.id.withdrawImg);
        TextView monery = holder.findView(R.id.monery);
        TextView type = holder.findView(R.id.type);
        TextView time = holder.findView(R.id.time);
        TextView bankName = holder.findView(R.id.bankName);

        // data is the adapter's list from the base class. With 5 items, only position 4 shows
        // bottomView, and every other row hides it because rows are reused.
        bottomView.setVisibility(holder.getAdapterPosition() == data.size() - 1 ? View.VISIBLE : View.GONE);

        // Status 1 means success, 2 means in progress, and every other non-null value falls to
        // failure. The same mapping drives the status text on the next line, and status must not
        // be null.
        withdrawImg.setBackgroundResource(item.getStatus().intValue() == 1 ? R.mipmap.withdrawal_succ : (item.getStatus().intValue() == 2 ? R.mipmap.withdrawal_ing : R.mipmap.withdrawal_fail));
        type.setText(item.getStatus().intValue() == 1 ? "提现成功" : (item.getStatus().intValue() == 2 ? "提现处理中" : "提现失败退回"));
        bankName.setText(item.getBankInfo());
        monery.setText("¥" + MoneyFormatUtils.formatMoney(item.getAmount()));
        // createTime must not be null; its hyphens become dots.
        time.setText(item.getCreateTime().replaceAll("-", "."));

        holder.itemView.setOnClickListener(new LegalItemClickListener(this, holder));
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
