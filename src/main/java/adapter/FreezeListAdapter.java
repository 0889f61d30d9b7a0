/*
 * Binds freeze-record rows from FreezeListModel.RowsDTO: audit id, a status badge chosen by
 * auditStatus, a freeze-mode label, the reason and the date. Two listeners are attached for each
 * bind. Tapping the whole row opens the details screen through FrozenRecordClickListener. The
 * action button goes through FreezeOrderClickListener, which acts only when orderListener is
 * non-null. The stored context supplies colours and is cast to an Activity by both listeners.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.changshua.merchants.model.FreezeListModel;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import app.picker.TextColorUtil;
import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;

public class FreezeListAdapter extends BaseRecyclerAdapter {
    public Context context;
    /**
     * Declares no methods; FreezeOrderClickListener only checks whether orderListener is null.
     */
    public interface FreezeOrderListener {
    }

    public FreezeOrderListener orderListener;
    public FreezeListAdapter(Context context, int resource, List list) {
        super(context, resource, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        FreezeListModel.RowsDTO dto = (FreezeListModel.RowsDTO) o;
        LinearLayout rootView = holder.findView(R.id.rootView);
        TextView tv_auditId = holder.findView(R.id.tv_auditId);
        LinearLayout ly_bg = holder.findView(R.id.ly_bg);
        TextView tv_auditStatus = holder.findView(R.id.tv_auditStatus);
        TextView tv_frozenModeName = holder.findView(R.id.tv_frozenModeName);
        TextView tv_frozenReason = holder.findView(R.id.tv_frozenReason);
        TextView tv_addDate = holder.findView(R.id.tv_addDate);
        LinearLayout btn_jie = holder.findView(R.id.btn_jie);
        TextView tv_jie = holder.findView(R.id.tv_jie);

        tv_auditId.setText("冻结ID："+dto.getAuditId());

        // The button is hidden first and shown again only for status 0 (apply to unfreeze) and
        // status 2 (resubmit after rejection), so a recycled row cannot keep a visible button.
        // INVISIBLE still reserves its space in the layout.
        btn_jie.setVisibility(View.INVISIBLE);
        // Only statuses 0 to 3 are handled. Any other value leaves the background, text and colour
        // from whatever item this holder showed before.
        if (dto.getAuditStatus()==0){
            ly_bg.setBackgroundResource(R.drawable.shape_eef6ff_3);
            tv_auditStatus.setText("待提交");
            tv_auditStatus.setTextColor(context.getResources().getColor(R.color.color_2579f2));
            btn_jie.setVisibility(View.VISIBLE);
            tv_jie.setText("申请解冻");
        } else if (dto.getAuditStatus()==1){
            ly_bg.setBackgroundResource(R.drawable.shape_fff2e6_3);
            tv_auditStatus.setText("审核中");
            TextColorUtil.setTextColorById(context,R.color.color_ff7d00,tv_auditStatus);
        } else if (dto.getAuditStatus()==2){
            ly_bg.setBackgroundResource(R.drawable.shape_fff1f1_3);
            tv_auditStatus.setText("审核驳回");
            tv_auditStatus.setTextColor(context.getResources().getColor(R.color.color_ff3c3d));
            btn_jie.setVisibility(View.VISIBLE);
            tv_jie.setText("重新提交");
        } else if (dto.getAuditStatus()==3){
            ly_bg.setBackgroundResource(R.drawable.shape_e9ffee_3);
            tv_auditStatus.setText("审核通过");
            TextColorUtil.setTextColorById(context,R.color.color_1ab745,tv_auditStatus);
        }


        // Only modes 0 to 3 set a label; any other value leaves the previous item's text in place.
        if (dto.getFrozenMode()==0){
            tv_frozenModeName.setText("商户预冻结");
        } else if (dto.getFrozenMode()==1){
            tv_frozenModeName.setText("银联风险预冻结");
        } else if (dto.getFrozenMode()==2){
            tv_frozenModeName.setText("结算状态冻结");
        } else if (dto.getFrozenMode()==3){
            tv_frozenModeName.setText("交易状态冻结");
        }


        tv_frozenReason.setText(dto.getFrozenReason());
        // Every "-" becomes ".", so a date written as yyyy-MM-dd is shown as yyyy.MM.dd. A null
        // addDate throws NullPointerException.
        tv_addDate.setText(dto.getAddDate().replaceAll("-","."));

        // New listeners are made on each bind so they capture this row's dto rather than one from
        // a recycled holder.
        rootView.setOnClickListener(new FrozenRecordClickListener(this, dto));
        btn_jie.setOnClickListener(new FreezeOrderClickListener(this, dto));

    }


}
