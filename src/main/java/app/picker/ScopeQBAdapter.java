/*
 * Binds ScopeQBBean entries for the search list in ScopeSearchDialog: each row shows the item's
 * MCC name and shows a check mark only while its select flag is set. Taps go to a ClickDispatcher
 * given this adapter, the row position and the bound item.
 */
package app.picker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.holder.BaseViewHolder;
import com.obvetor.changshua.merchants.model.ScopeQBBean;
import com.obvetor.linkage.merchants.R;
import adapter2.DelegateAdapter;

import java.util.List;

public class ScopeQBAdapter extends DelegateAdapter {
    public final ScopeSearchDialog dialog;

    public ScopeQBAdapter(ScopeSearchDialog dialog, Context context, int layoutId, List mData) {
        super(context, layoutId, mData);
        this.dialog = dialog;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object o, int position) {
        ScopeQBBean.DataDTO item = (ScopeQBBean.DataDTO) o;
        TextView name = viewHolder.findView(R.id.tv);
        ImageView state = viewHolder.findView(R.id.select);
        name.setText(item.getMccName());
        state.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);

        // Colors are read through the context field of the dialog passed in, so dialog must be
        // non-null before rows bind.
        name.setTextColor(dialog.context.getResources().getColor(item.isSelect()? R.color.colorAccent : R.color.color_333333));
        viewHolder.itemView.setOnClickListener(new ClickDispatcher(this, position, item));
    }
}
