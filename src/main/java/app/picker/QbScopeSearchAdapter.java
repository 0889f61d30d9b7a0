/*
 * Binds ScopeQBBean items into rows of the QbScopeSearchDialog list: the MCC name as text, with
 * the check icon shown and the accent colour applied when the item's select flag is set. Each row
 * tap goes to ClickDispatcher together with this adapter, the row position and the bound item.
 */
package app.picker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.changshua.merchants.model.ScopeQBBean;
import com.obvetor.linkage.merchants.R;

import app.holder.BaseViewHolder;
import adapter2.DelegateAdapter;

import java.util.List;

public class QbScopeSearchAdapter extends DelegateAdapter {

    public final QbScopeSearchDialog outerDialog;

    public QbScopeSearchAdapter(QbScopeSearchDialog outerDialog, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.outerDialog = outerDialog;
    }

    @Override
    public void convert(BaseViewHolder holder, Object objectData, int position) {
        ScopeQBBean.DataDTO d = (ScopeQBBean.DataDTO) objectData;
        TextView textView = holder.findView(R.id.tv);
        ImageView imageView = holder.findView(R.id.select);

        textView.setText(d.getMccName());
        imageView.setVisibility(d.isSelect() ? View.VISIBLE : View.GONE);
        // Colours are resolved through the owning dialog's context.
        textView.setTextColor(outerDialog.context.getResources().getColor(d.isSelect() ? R.color.colorAccent : R.color.color_333333));

        holder.itemView.setOnClickListener(new ClickDispatcher(this, position, d));
    }
}
