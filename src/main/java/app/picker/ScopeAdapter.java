/*
 * Binds the ScopeBean row entries for ScopePickerDialog: each row shows the item's MCC name and
 * shows a check mark only while its select flag is set. Taps go to a ClickDispatcher given this
 * adapter, the row position and the bound item.
 */
package app.picker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.holder.BaseViewHolder;
import com.obvetor.changshua.merchants.model.ScopeBean;
import com.obvetor.linkage.merchants.R;
import adapter2.DelegateAdapter;

import java.util.List;

public class ScopeAdapter extends DelegateAdapter {
    public final ScopePickerDialog dialog;

    public ScopeAdapter(ScopePickerDialog dialog, Context context, int layoutId, List mData) {
        super(context, layoutId, mData);
        this.dialog = dialog;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object o, int position) {
        ScopeBean.DataDTO.RowsDTO item = (ScopeBean.DataDTO.RowsDTO) o;
        TextView name = viewHolder.findView(R.id.tv);
        ImageView state = viewHolder.findView(R.id.select);
        name.setText(item.getMccName());
        state.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);

        // The dialog's Context supplies the colors, so dialog must be set before rows bind;
        // selected rows use the accent color and the rest the dark grey.
        name.setTextColor(dialog.context.getResources().getColor(item.isSelect()? R.color.colorAccent : R.color.color_333333));
        viewHolder.itemView.setOnClickListener(new ClickDispatcher(this, position, item));
    }
}
