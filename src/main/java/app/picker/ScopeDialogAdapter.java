/*
 * Binds each business scope row: the item's MCC name, a check icon and the accent color when it is
 * selected, and a click that goes to ClickDispatcher with the row position and item. Colors are
 * read through the owning ScopeDialog's context.
 */
package app.picker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter2.DelegateAdapter;
import app.holder.BaseViewHolder;
import com.obvetor.changshua.merchants.model.ScopeQBBean;
import com.obvetor.linkage.merchants.R;

import java.util.List;

public class ScopeDialogAdapter extends DelegateAdapter {
    public final ScopeDialog scopeDialog;

    public ScopeDialogAdapter(ScopeDialog scopeDialog, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.scopeDialog = scopeDialog;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        ScopeQBBean.DataDTO scopeModel = (ScopeQBBean.DataDTO) item;
        TextView tv = holder.findView(R.id.tv);
        ImageView select = holder.findView(R.id.select);
        tv.setText(scopeModel.getMccName());
        select.setVisibility(scopeModel.isSelect() ? View.VISIBLE : View.GONE);
        tv.setTextColor(scopeDialog.context.getResources().getColor(scopeModel.isSelect() ? R.color.colorAccent : R.color.color_333333));
        // A new dispatcher is set on each bind, so a recycled row view reports its current
        // position and item.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, position, scopeModel));
    }
}
