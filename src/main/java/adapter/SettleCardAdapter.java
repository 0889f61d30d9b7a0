/*
 * Binds one settlement-card change record per row: change time, the old and new card numbers
 * masked to their first and last four characters, both bank names, and an audit-status icon.
 * Failed audits also show a reason line. Spacing is set per row through the root view's layout
 * params, which are cast to RecyclerView.LayoutParams, so the root must be a direct RecyclerView
 * child.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;
import app.dialog.TextAppendUtil;
import app.util.DensityUtils;

import com.obvetor.changshua.merchants.model.ScanCodeSettleCardRecordsModel;
import com.obvetor.linkage.merchants.R;

import java.util.List;

public class SettleCardAdapter extends BaseRecyclerAdapter {
    public SettleCardAdapter(Context context, int layoutResId, List mData) {
        super(context, layoutResId, mData);
    }

    @Override
    public void convert(BaseViewHolder holder, Object object) {
        ScanCodeSettleCardRecordsModel.DataDTO.RowsDTO dto = (ScanCodeSettleCardRecordsModel.DataDTO.RowsDTO) object;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.findView(R.id.rootView).getLayoutParams();
        // Each row gets a 12dp margin on the left and right. Only the first row gets a 10dp top
        // margin, and every row gets a 10dp bottom margin, so the gap above the first card matches
        // the gaps between cards.
        int i = DensityUtils.dpToPx(context, 12);

        if (holder.getAdapterPosition() == 0) {
            params.setMargins(i, DensityUtils.dpToPx(context, 10), i, DensityUtils.dpToPx(context, 10));
        } else {
            params.setMargins(i, 0, i, DensityUtils.dpToPx(context, 10));
        }

        //时间
        TextView createTime = holder.findView(R.id.tv_createTime);

        TextView oldBankNum = holder.findView(R.id.oldBankCardNo);
        TextView oldBankName = holder.findView(R.id.oldBankName);
        TextView newBankNum = holder.findView(R.id.bankCardNo);
        TextView newBankName = holder.findView(R.id.bankName);

        ImageView img = holder.findView(R.id.auditStatus);
        TextView message = holder.findView(R.id.tv_failMsg);

        //createTime
        createTime.setText(new StringBuilder()
                .append("变更时间：")
                .append(dto.getCreateTime().replaceAll("-", "."))
                .toString());
        // Masking keeps the first and last four characters around a fixed starred middle, so
        // 1234567812345678 shows as 1234  ****  ****  5678. The number needs at least four
        // characters, or substring throws.
        oldBankNum.setText(new StringBuilder()
                .append(dto.getOldBankCardNo().substring(0,4))
                .append("  ****  ****  ")
                .append(dto.getOldBankCardNo().substring(dto.getOldBankCardNo().length()-4))
                .toString());
        oldBankName.setText(dto.getOldBankName());
        newBankNum.setText(new StringBuilder()
                .append(dto.getBankCardNo().substring(0,4))
                .append("  ****  ****  ")
                .append(dto.getBankCardNo().substring(dto.getBankCardNo().length()-4))
                .toString());
        newBankName.setText(dto.getBankName());

        // The reason line is hidden first and shown again only for a failed audit, so a reused row
        // does not keep an earlier reason.
        message.setVisibility(View.GONE);
        // Audit status 0 is success, 1 failure and 2 in progress.
        if (dto.getAuditStatus() == 0) {
            //成功
            img.setBackgroundResource(R.mipmap.settlecard_success);

        } else if(dto.getAuditStatus() == 1) {
            //失败
            img.setBackgroundResource(R.mipmap.settlecard_fail);
            message.setVisibility(View.VISIBLE);
            // An empty or null audit message shows as a dash after the failure-reason label.
            TextAppendUtil.appendAndShow(new StringBuilder().append("失败原因："),TextUtils.isEmpty(dto.getAuditMsg())?"-":dto.getAuditMsg(),message);
        }else if(dto.getAuditStatus() == 2){
            //处理中
            img.setBackgroundResource(R.mipmap.settlecard_ing);
        }
    }
}
