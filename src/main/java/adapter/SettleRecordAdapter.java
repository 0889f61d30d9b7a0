/*
 * Shows merged settlement records. convert sets the row margins by position, then fills in the
 * settlement time, a status icon, the total amount in 元 and the transaction count in 笔. Tapping a
 * row opens RecordListActivity through SettleRecordClickListener, which passes the whole item
 * along. mContext is public because that listener casts it to Activity.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.model.SettleRecordModel;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;
import app.util.DensityUtils;
import app.util.MoneyFormatUtils;

public class SettleRecordAdapter extends BaseRecyclerAdapter {

    public Context mContext;

    public SettleRecordAdapter(Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {
        SettleRecordModel.RowsDTO item = (SettleRecordModel.RowsDTO) bean;


        // The params are cast to RecyclerView.LayoutParams, so rootView has to be the item's
        // top-level view inside the RecyclerView.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.findView(R.id.rootView).getLayoutParams();
        int lr = DensityUtils.dpToPx(mContext, 12);
        // Both branches set all four margins because rows are reused. The first row gets
        // dpToPx(10) above and below, and later rows get it only below.
        if (holder.getAdapterPosition() == 0) {
            layoutParams.setMargins(lr, DensityUtils.dpToPx(mContext, 10), lr, DensityUtils.dpToPx(mContext, 10));
        }
        else {
            layoutParams.setMargins(lr, 0, lr, DensityUtils.dpToPx(mContext, 10));
        }

        RelativeLayout rootView = holder.findView(R.id.rootView);
        TextView tv_createTime = holder.findView(R.id.tv_createTime);
        ImageView imgStatus = holder.findView(R.id.imgStatus);
        TextView tv_mergeSettleAmount = holder.findView(R.id.tv_mergeSettleAmount);
        TextView tv_mergeSettleNum = holder.findView(R.id.tv_mergeSettleNum);

        tv_createTime.setText(item.getMergeSettleTime());
        // States 1, 2 and 3 each pick an icon; any other state leaves the icon from an earlier
        // bind.
        if (item.getState() == 1) {
            imgStatus.setBackgroundResource(R.mipmap.settle_ing);
        }
        else if (item.getState() == 2) {
            imgStatus.setBackgroundResource(R.mipmap.settle_yes);
        }
        else if (item.getState() == 3) {
            imgStatus.setBackgroundResource(R.mipmap.settle_no);
        }
        tv_mergeSettleAmount.setText(MoneyFormatUtils.formatMoney(item.getMergeSettleAmount()) + "元");
        // The count is followed by "笔", so a count of 3 reads "3笔".
        tv_mergeSettleNum.setText(item.getMergeSettleCount() + "笔");

        // Built on each bind so the listener carries the item this row currently shows.
        rootView.setOnClickListener(new SettleRecordClickListener(this, item));
    }
}
