/*
 * Shows wallet account movements. Each row gives the change type name, a signed amount, the
 * balance after the change and the time, and a header is visible only above the first row.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.changshua.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;
import app.util.MoneyFormatUtils;

/**
 * description: 钱包账户详情
 */
public class WalletDetailsAdapter extends BaseRecyclerAdapter {

    public WalletDetailsAdapter(Context context, int layoutId, List data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {
        GWalletDetailsListModel.RowsDTO item = (GWalletDetailsListModel.RowsDTO) bean;

        RelativeLayout titleRel = holder.findView(R.id.titleRel);
        TextView type = holder.findView(R.id.type);
        TextView monery = holder.findView(R.id.monery);
        TextView time = holder.findView(R.id.time);
        TextView balance = holder.findView(R.id.balance);

        // Set in both branches since views are reused, so only the row at position 0 shows the
        // header.
        if (holder.getAdapterPosition() == 0) {
            titleRel.setVisibility(View.VISIBLE);
        }else{
            titleRel.setVisibility(View.GONE);
        }

        type.setText(item.getChangeTypeName());
        // changeStatus 1 gets "+" and any other value gets "-". For example, status 2 on an amount
        // of 50 shows "-" followed by the formatted 50.
        monery.setText((item.getChangeStatus() == 1 ? "+" : "-") + MoneyFormatUtils.formatMoney(item.getChangeAmount()));
        balance.setText("余额:" + MoneyFormatUtils.formatMoney(item.getChangeAfterAmount()));
        // Hyphens become dots; changeTime must not be null.
        time.setText(item.getChangeTime().replaceAll("-", "."));
    }
}
