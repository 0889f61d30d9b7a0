/*
 * Binds the district-level AreaBean entries (ThreeDTO) in the area picker. Each row shows its name
 * and shows a check mark only while the item's select flag is set. Row clicks go to a
 * SelectClickListener built from this adapter and the row position.
 */
package app.picker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.holder.BaseViewHolder;
import com.obvetor.changshua.merchants.model.AreaBean;
import com.obvetor.linkage.merchants.R;
import adapter2.DelegateAdapter;

import java.util.List;

public class AreaAdapter extends DelegateAdapter {
    public final AreaPickerDialog areaDialog ;
    public AreaAdapter(AreaPickerDialog areaDialog, Context context, int layoutId, List mData) {
        super(context, layoutId, mData);
        this.areaDialog = areaDialog ;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object o, int position) {
        AreaBean.DataDTO.ChildrenDTO.ThreeDTO item = (AreaBean.DataDTO.ChildrenDTO.ThreeDTO) o;
        TextView name = viewHolder.findView(R.id.tv);
        ImageView state = viewHolder.findView(R.id.select);
        name.setText(item.getName());
        state.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);

        // Colors come from the owning dialog's Context, so areaDialog must be set before any row
        // binds; a selected item is drawn in the accent color, any other in the dark grey.
        name.setTextColor(areaDialog.context.getResources().getColor(item.isSelect()? R.color.colorAccent : R.color.color_333333));
        viewHolder.itemView.setOnClickListener(new SelectClickListener(this,position));
    }
}
