/*
 * Binds each activity-history row: a status label and its color, both chosen from the activity
 * status, the activity name, and a click handler that opens the red-envelope wallet screen.
 */
package app.wallet2;

import android.content.Context;
import android.widget.TextView;

import com.obvetor.changshua.merchants.model.wallet.GActiveModel;
import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveWalletHistroyActivity;
import com.obvetor.linkage.merchants.R;

import app.holder.BaseViewHolder;
import adapter2.DelegateAdapter;

import java.util.List;

public class ActiveHistoryAdapter extends DelegateAdapter {
    public final ActiveWalletHistroyActivity activity;

    public ActiveHistoryAdapter(ActiveWalletHistroyActivity activity, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        GActiveModel gActiveModel = (GActiveModel) item;
        TextView status = holder.findView(R.id.status);
        // Status 0 shows "进行中" in the ff6634 color. Any other value, not only 1, shows "已结束" in
        // home_color.
        status.setText(gActiveModel.getActivityStatus() == 0 ? "进行中" : "已结束");
        status.setTextColor(this.activity.activity.getResources().getColor(gActiveModel.getActivityStatus() == 0 ? R.color.ff6634 : R.color.home_color));
        holder.setText(R.id.name, gActiveModel.getActivityName());
        // A new listener is set on each bind and replaces the one left from the row view's
        // previous item.
        holder.itemView.setOnClickListener(new HistoryItemClickListener(this));
    }
}
