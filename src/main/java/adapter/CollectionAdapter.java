/*
 * Binds one collection record per row: serial number, a status icon and label picked by extract
 * state, creation time and an amount with a yuan sign. Each bind attaches two listeners that hold
 * this adapter and the row's record. A row tap opens the record's details, and the withdraw button
 * posts a withdrawal request. Both listeners reach the screen through the public context and
 * listener fields, so context must be an Activity. The listener must also be set before a tap, or
 * the withdraw button does nothing.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;
import app.util.MoneyFormatUtils;

import com.obvetor.changshua.merchants.model.CollectionModel;
import com.obvetor.linkage.merchants.R;

import java.util.List;

public class CollectionAdapter extends BaseRecyclerAdapter {
    public interface OnWithdrawListener {

    }
    /**
     * Read by WithdrawClickListener at tap time; while it is null, the withdraw button does
     * nothing.
     */
    public OnWithdrawListener listener;
    public Context context = null;
    public CollectionAdapter(Context context, int layoutResId, List mData) {
        super(context, layoutResId, mData);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Object object) {
        CollectionModel.RowsDTO dto = (CollectionModel.RowsDTO) object;

        LinearLayout rootView = holder.findView(R.id.rootview);
        TextView tvSerialNo = holder.findView(R.id.tv_serialNo);
        ImageView typeIamge = holder.findView(R.id.type_iamge);
        TextView tvType = holder.findView(R.id.tv_type);
        TextView tvTime = holder.findView(R.id.tv_time);
        TextView tvAmount = holder.findView(R.id.tv_amount);
        LinearLayout lyRemark = holder.findView(R.id.ly_remark);
        TextView tvFailMsg = holder.findView(R.id.tv_failMsg);
        LinearLayout btnTixian = holder.findView(R.id.btn_tixian);
        tvSerialNo.setText(dto.getSerialNo());
        // State 0 is in progress, 1 success and 2 failure, and only failure shows the remark row
        // with the failure message. Any other value leaves the icon, label and remark row as this
        // call found them.
        if (dto.getExtractState() == 0) {
            typeIamge.setBackgroundResource(R.mipmap.collection_waiting);
            tvType.setText("处理中");
            lyRemark.setVisibility(View.GONE);
        } else if (dto.getExtractState() == 1) {
            typeIamge.setBackgroundResource(R.mipmap.collection_success);
            tvType.setText("成功");
            lyRemark.setVisibility(View.GONE);
        } else if (dto.getExtractState() == 2) {
            typeIamge.setBackgroundResource(R.mipmap.collection_fail);
            tvType.setText("失败");
            lyRemark.setVisibility(View.VISIBLE);
            tvFailMsg.setText(dto.getFailMsg());
        }
        tvTime.setText(dto.getCreateTime());
        tvAmount.setText("￥"+ MoneyFormatUtils.formatMoney(dto.getAmount()));
        rootView.setOnClickListener(new CollectionRecordClickListener(this,dto));
        btnTixian.setOnClickListener(new WithdrawClickListener(this,dto));

    }
}
