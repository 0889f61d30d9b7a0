/*
 * Lists unfreeze entries with their amount and time. Only the first row shows the title header, so
 * the header and the list share one item layout.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.changshua.merchants.model.wallet.GUnFreezeListModel;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;
import app.util.MoneyFormatUtils;

public class UnfreezeListAdapter extends BaseRecyclerAdapter {

    public UnfreezeListAdapter(Context context, int layoutId, List data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {
        GUnFreezeListModel.RowsDTO item = (GUnFreezeListModel.RowsDTO) bean;

        RelativeLayout titleRel = holder.findView(R.id.titleRel);
        TextView monery = holder.findView(R.id.monery);
        TextView time = holder.findView(R.id.time);

        // Visibility is set in both branches because views are reused. Without that, a row reused
        // from position 0 would keep the header.
        if (holder.getAdapterPosition() == 0) {
            titleRel.setVisibility(View.VISIBLE);
        }else{
            titleRel.setVisibility(View.GONE);
        }

        // The amount and "元" are separated by a tab.
        monery.setText(MoneyFormatUtils.formatMoney(item.getThawAmount())+"\t元");
        // thawTime must not be null; its hyphens become dots.
        time.setText(item.getThawTime().replaceAll("-","."));
    }

}
