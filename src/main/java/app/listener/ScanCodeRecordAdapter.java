/*
 * Binds each scan-code upload record in ScanCodeUpRecordActivity to a list row. It shows the audit
 * status as text and color, reveals the rejection reason row only for failed audits, and shows the
 * creation time. Tapping anywhere on the row hands that record to a DialogActionListener.
 */
package app.listener;

import android.content.Context;

import app.dialog.action.DialogActionListener;
import app.holder.BaseViewHolder;
import com.obvetor.changshua.merchants.model.GScanCodeUpRecord;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpRecordActivity;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import adapter2.DelegateAdapter;

public class ScanCodeRecordAdapter extends DelegateAdapter {

    public final ScanCodeUpRecordActivity activity;

    public ScanCodeRecordAdapter(ScanCodeUpRecordActivity activity, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        // Every item in the data list must be a GScanCodeUpRecord.RowsDTO, or this cast throws
        // ClassCastException.
        GScanCodeUpRecord.RowsDTO model = (GScanCodeUpRecord.RowsDTO) item;

        // auditStatus 0 reads as success, 1 reads as failure, and any other value reads as in
        // review.
        holder.setText(R.id.status, model.getAuditStatus()==0?"审核成功":model.getAuditStatus()==1?"审核失败":"审核中");
        // Only status 0 gets color_1ab745. Status 1 and every other value get color_ff3434.
        holder.setTextColor(R.id.status, activity.getResources().getColor(model.getAuditStatus()==0?R.color.color_1ab745:model.getAuditStatus()==1?R.color.color_ff3434:R.color.color_ff3434));
        holder.setVisible(R.id.causeOfRejectionLin,model.getAuditStatus()==1);
        holder.setText(R.id.causeOfRejection, model.getAuditMsg());
        // Each dash becomes a dot, so "12-34" shows as "12.34". A null createTime throws
        // NullPointerException.
        holder.setText(R.id.time, model.getCreateTime().replaceAll("-", "."));
        // The listener receives this adapter and the row's own model, so a tap acts on the record
        // bound at this position.
        holder.findView(R.id.rootView).setOnClickListener(new DialogActionListener(this,model));
    }

}
