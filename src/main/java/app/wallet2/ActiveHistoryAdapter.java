package app.wallet2;

import android.content.Context;
import android.widget.TextView;

import com.obvetor.changshua.merchants.model.wallet.GActiveModel;
import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveWalletHistroyActivity;
import com.obvetor.linkage.merchants.R;

import app.holder.BaseViewHolder;
import adapter2.DelegateAdapter;

import java.util.List;

/**
 * Binds GActiveModel rows for the active wallet history list.
 */
public class ActiveHistoryAdapter extends DelegateAdapter {
    public final ActiveWalletHistroyActivity activity;

    public ActiveHistoryAdapter(ActiveWalletHistroyActivity activeWalletHistroyActivity, Context context, int i, List list) {
        super(context, i, list);
        this.activity = activeWalletHistroyActivity;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder2, Object obj, int i) {
        GActiveModel gActiveModel = (GActiveModel) obj;
        TextView textView = (TextView) baseViewHolder2.findView(R.id.status);
        // Only status 0 gets the first label and the ff6634 colour. Any other status value gets
        // the second label and home_color.
        textView.setText(gActiveModel.getActivityStatus() == 0 ? "进行中" : "已结束");
        textView.setTextColor(this.activity.activity.getResources().getColor(gActiveModel.getActivityStatus() == 0 ? R.color.ff6634 : R.color.home_color));
        baseViewHolder2.setText(R.id.name, gActiveModel.getActivityName());
        // A new listener is set on every bind. It replaces the one left on a recycled item view.
        baseViewHolder2.itemView.setOnClickListener(new HistoryItemClickListener(this));
    }
}
