/*
 * Binds level-three business entries of ThreeLevelLinkageDialog into list rows. Each row shows the
 * entry's business name; its selected flag both shows the check icon and switches the text to the
 * accent colour. A tap on the row is handed to SelectClickListener with this adapter and the row
 * position.
 */
package app.picker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.changshua.merchants.model.GScanCodeUpScop;
import com.obvetor.linkage.merchants.R;

import app.holder.BaseViewHolder;
import adapter2.DelegateAdapter;

import java.util.List;

public class BusinessAdapter extends DelegateAdapter {

    public final ThreeLevelLinkageDialog outerDialog;

    public BusinessAdapter(ThreeLevelLinkageDialog outerDialog, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.outerDialog = outerDialog;
    }

    @Override
    public void convert(BaseViewHolder holder, Object objectData, int position) {
        // Items must be ChildrenDTO2 instances; any other element type in the list throws
        // ClassCastException here.
        GScanCodeUpScop.ChildrenDTO.ChildrenDTO2 d = (GScanCodeUpScop.ChildrenDTO.ChildrenDTO2) objectData;
        TextView textView = holder.findView(R.id.tv);
        ImageView imageView = holder.findView(R.id.select);

        textView.setText(d.getBusinessName());
        imageView.setVisibility(d.isSelect() ? View.VISIBLE : View.GONE);
        textView.setTextColor(outerDialog.context.getResources().getColor(d.isSelect() ? R.color.colorAccent : R.color.color_333333));

        holder.itemView.setOnClickListener(new SelectClickListener(this, position));
    }
}
