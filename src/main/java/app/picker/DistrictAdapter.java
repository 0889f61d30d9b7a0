/*
 * Binds district rows: it shows each ThreeDTO name, a check icon and the accent color for the
 * selected row, and gives each row a SelectClickListener holding this adapter and the row
 * position.
 */
package app.picker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter2.DelegateAdapter;
import app.holder.BaseViewHolder;

import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.linkage.merchants.R;

import java.util.List;

//区的适配器
public class DistrictAdapter extends DelegateAdapter {
    /**
     * The owning dialog: its context picks the text color, and SelectClickListener stores the
     * picked district in it.
     */
    public final AddressPickerDialog dialog;

    /**
     * The list goes to the base class unchanged, and dialog must not be null because convert reads
     * its context.
     */
    public DistrictAdapter(AddressPickerDialog dialog, Context context, int layoutId, List<AreaBeanVO.ChildrenDTO.ThreeDTO> dates) {
        super(context, layoutId, dates);
        this.dialog = dialog;
    }

    @Override
    public void convert(final BaseViewHolder holder, Object o, final int position) {
        //设置View显示的数据
        final AreaBeanVO.ChildrenDTO.ThreeDTO proResponse = (AreaBeanVO.ChildrenDTO.ThreeDTO) o;
        TextView tvTxt = holder.findView(R.id.tv);
        ImageView isSelect = holder.findView(R.id.select);
        tvTxt.setText(proResponse.getName());
        isSelect.setVisibility(proResponse.isSelect() ? View.VISIBLE : View.GONE);
        tvTxt.setTextColor(dialog.context.getResources().getColor(proResponse.isSelect() ? R.color.colorAccent : R.color.color_333333));
        // A new listener on every bind keeps the position current for recycled views.
        holder.itemView.setOnClickListener(new SelectClickListener(this, position));
    }
}
