/*
 * Binds each unfreeze record row: the thawed amount as a formatted sum prefixed with "+￥", the
 * thaw time, and a divider line that is hidden on the last row.
 */
package app.wallet2;

import android.content.Context;

import com.obvetor.changshua.merchants.model.wallet.GUnFreezeListModel;
import com.obvetor.changshua.merchants.ui.activity.wallet.PickUpRecordActivity;
import com.obvetor.linkage.merchants.R;

import app.holder.BaseViewHolder;
import app.util.MoneyFormatUtils;
import adapter2.DelegateAdapter;

import java.util.List;

public class PickUpRecordAdapter extends DelegateAdapter {
    public final PickUpRecordActivity activity;

    public PickUpRecordAdapter(PickUpRecordActivity activity, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        GUnFreezeListModel.RowsDTO rowsDTO = (GUnFreezeListModel.RowsDTO) item;
        // The divider is hidden only when position equals the last index of the activity's rows,
        // so rows must be the list this adapter shows. With 3 rows, position 2 hides it.
        holder.setVisible(R.id.line, position != this.activity.rows.size() - 1);
        holder.setText(R.id.monery, "+￥" + MoneyFormatUtils.formatMoney(rowsDTO.getThawAmount()));
        holder.setText(R.id.time, rowsDTO.getThawTime());
    }
}
