/*
 * Relays a hot-question row tap to HotQuestionAdapter's itemClickListener, with the tapped view
 * and the holder's current position. The listener is read at tap time, and the call is skipped
 * while none is set.
 */
package adapter;

import android.view.View;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.holder.BaseViewHolder;

public class HotQuestionClickListener extends BaseActivity.SingleClickListener {

    public final BaseViewHolder holder;
    public final HotQuestionAdapter adapter;

    public HotQuestionClickListener(HotQuestionAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSingleClick(View v) {
        // Copied to a local so the null check and the call use the same reference.
        OnItemClickListener itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, holder.getAdapterPosition());
        }
    }
}
