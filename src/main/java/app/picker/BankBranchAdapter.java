/*
 * Binds each bank-branch row for AddressDisplayHelper's list, drawing selection state from the row
 * object and sending item clicks to a ClickDispatcher built from the row's position and data. It
 * reads the helper's context and branches list directly, so it only works with the helper that
 * created it.
 */
package app.picker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.holder.BaseViewHolder;

import com.obvetor.changshua.merchants.model.BankBranchDTO.DataDTO.RowsDTO;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import adapter2.DelegateAdapter;

public class BankBranchAdapter extends DelegateAdapter {

    public final AddressDisplayHelper owner;

    public BankBranchAdapter(AddressDisplayHelper addressDisplayHelper, Context context, int layoutId, List<RowsDTO> list) {
        super(context, layoutId, list);
        this.owner = addressDisplayHelper;
    }

    
    @Override
    public void convert(BaseViewHolder holder, Object objt, int position) {
        // Rows are typed only as Object by DelegateAdapter, so the cast requires the list to hold
        // RowsDTO items.
        RowsDTO data = (RowsDTO) objt;
        LinearLayout ly_load = holder.findView(R.id.ly_load);
        TextView nameTv = holder.findView(R.id.tv);
        ImageView selectIv = holder.findView(R.id.select);
        nameTv.setText(data.getName());
        selectIv.setVisibility(data.isSelect() ? View.VISIBLE : View.GONE);
        nameTv.setTextColor(owner.context.getResources().getColor(data.isSelect() ? R.color.colorAccent : R.color.color_333333));
        // ly_load shows only on the last row: with 5 branches, position 4 gives 4 + 1 == 5, so it
        // is visible there and hidden on positions 0–3.
        ly_load.setVisibility(owner.branches.size() == position + 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new ClickDispatcher(this, position, data));
    }
}
