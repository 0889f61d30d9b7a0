/*
 * Shows hot questions with a 1-based number and the question text per row. Taps go through
 * HotQuestionClickListener to the OnItemClickListener set by setOnItemClickListener.
 */
package adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.model.qa.HotquestionDTO;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import app.holder.BaseViewHolder;

public class HotQuestionAdapter extends BaseRecyclerAdapter {

    /**
     * Stays null until setOnItemClickListener is called, and taps before that do nothing.
     */
    public OnItemClickListener itemClickListener;

    public HotQuestionAdapter(Context context, int layoutId, List data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {
        HotquestionDTO.DataDTO.RowsDTO item = (HotquestionDTO.DataDTO.RowsDTO) bean;

        LinearLayout ly_item = holder.findView(R.id.ly_item);
        TextView faq_num = holder.findView(R.id.faq_num);
        TextView faq_name = holder.findView(R.id.faq_name);

        // Set on every bind; for example, the row at position 2 shows "3".
        faq_num.setText(String.valueOf(holder.getAdapterPosition()+1));
        faq_name.setText(item.getQuestionName());

        // Passing the holder, not a fixed position, lets the listener read the current position
        // when tapped.
        holder.itemView.setOnClickListener(new HotQuestionClickListener(this, holder));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
