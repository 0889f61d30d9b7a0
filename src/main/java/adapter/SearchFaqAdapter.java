/*
 * Binds HotquestionDTO rows as a numbered FAQ list whose first row also carries the title block.
 * Taps go through an ItemClickListener built with this adapter and the holder.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.model.qa.HotquestionDTO;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;

public class SearchFaqAdapter extends BaseRecyclerAdapter {
    public OnItemClickListener itemClickListener;
    public SearchFaqAdapter(Context context, int resource, List list) {
        super(context, resource, list);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        // Every item in the list must be a RowsDTO, or this cast throws.
        HotquestionDTO.DataDTO.RowsDTO dto = (HotquestionDTO.DataDTO.RowsDTO) o;
        LinearLayout titleLin = holder.findView(R.id.titleLin);
        LinearLayout bankBg = holder.findView(R.id.ly_item);
        TextView faq_num = holder.findView(R.id.faq_num);
        TextView faq_name = holder.findView(R.id.faq_name);

        // Numbers are 1-based, taken from the holder's adapter position, so the first row shows 1.
        faq_num.setText(String.valueOf(holder.getAdapterPosition()+1));
        faq_name.setText(dto.getQuestionName());
        // Only the first row shows the title block. The GONE branch resets recycled holders that
        // last showed position 0.
        if (holder.getAdapterPosition()==0){
            titleLin.setVisibility(View.VISIBLE);
        }else {
            titleLin.setVisibility(View.GONE);
        }

        // Each bind replaces the click listener on the recycled item view.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
    }

    /**
     * Replaces any earlier listener; the value is kept in the public itemClickListener field.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

}
