package app.wallet2;

import android.content.Context;

import com.megvii.meglive_sdk.R;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeListModel;
import com.obvetor.changshua.merchants.ui.activity.wallet.PickUpRecordActivity;

import app.holder.BaseViewHolder;
import app.util.MoneyFormatUtils;
import adapter2.DelegateAdapter;

import java.util.List;

public class PickUpRecordAdapter extends DelegateAdapter {
    public final PickUpRecordActivity activity;

    public PickUpRecordAdapter(PickUpRecordActivity pickUpRecordActivity, Context context, int i, List list) {
        super(context, i, list);
        this.activity = pickUpRecordActivity;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder2, Object obj, int i) {
        GUnFreezeListModel.RowsDTO rowsDTO = (GUnFreezeListModel.RowsDTO) obj;
        // The divider is hidden only on the last position of activity.rows. With 3 rows, positions
        // 0 and 1 show it and position 2 does not.
        baseViewHolder2.setVisible(R.id.line, i != this.activity.rows.size() - 1);
        // Every row shows a "+￥" prefix, whatever the thaw amount.
        baseViewHolder2.setText(com.obvetor.linkage.merchants.R.id.monery, "+￥" + MoneyFormatUtils.formatMoney(rowsDTO.getThawAmount()));
        baseViewHolder2.setText(butterknife.R.id.time, rowsDTO.getThawTime());
    }
}
