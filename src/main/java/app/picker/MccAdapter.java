/*
 * Binds MCC rows for MccSearchDialog. Each row shows the item's name, disappears when the item is
 * marked hidden, and shows a check icon and the accent color when the item is selected. Clicks go
 * to ClickDispatcher with the row position and item.
 */
package app.picker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adapter2.DelegateAdapter;
import app.holder.BaseViewHolder;
import com.obvetor.changshua.merchants.model.TingMccListModel;
import com.obvetor.linkage.merchants.R;

import java.util.List;

public class MccAdapter extends DelegateAdapter {
    public final MccSearchDialog dialog;

    public MccAdapter(MccSearchDialog dialog, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.dialog = dialog;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        TingMccListModel.DataDTO area = (TingMccListModel.DataDTO) item;
        RelativeLayout rootRel = holder.findView(R.id.rootRel);
        TextView textView = holder.findView(R.id.tv);
        ImageView select = holder.findView(R.id.select);
        textView.setText(area.getMccName());
        // Hiding the row's root layout filters the list without removing items, so positions still
        // match the data list.
        rootRel.setVisibility(area.isHide() ? View.GONE : View.VISIBLE);
        select.setVisibility(area.isSelect() ? View.VISIBLE : View.GONE);
        textView.setTextColor(dialog.context.getResources().getColor(area.isSelect() ? R.color.colorAccent : R.color.color_333333));
        holder.itemView.setOnClickListener(new ClickDispatcher(this, position, area));
    }
}
