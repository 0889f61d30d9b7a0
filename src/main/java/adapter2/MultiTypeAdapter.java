/*
 * A RecyclerView adapter whose view types, layouts and binding come from ItemViewDelegates stored
 * in delegateManager's target, a SparseArrayCompat keyed by view type. getItemViewType returns the
 * key of an accepting delegate. onCreateViewHolder inflates that delegate's layout and wires click
 * forwarding. onBindViewHolder finds an accepting delegate and calls its convert. items is kept by
 * reference, and getItemCount reads its size on every call.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.BaseViewHolder;
import app.holder.ItemViewDelegate;
import app.liveness.DispatchHolder;

import java.util.List;

public class MultiTypeAdapter<T> extends RecyclerView.Adapter {
    public OnItemEventListener listener;
    public Context context;
    public List<T> items;
    public DispatchHolder delegateManager;

    public interface OnItemEventListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public MultiTypeAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        // Every method here reads the delegates by casting this holder's target to
        // SparseArrayCompat.
        delegateManager = new DispatchHolder(15);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no delegates registered, the RecyclerView default view type is returned.
        if (((SparseArrayCompat) this.delegateManager.target).size()> 0 == false) {
            return super.getItemViewType(position);
        } else {
            DispatchHolder delegateManager = this.delegateManager;
            T item = items.get(position);
            int delegatesCount = ((SparseArrayCompat) delegateManager.target).size(); // 获取委托数量
            // Checks delegates from the last index down, so later-registered delegates win. The
            // first whose isForViewType accepts the item gives the view type, and no match throws.
            for (int i = delegatesCount - 1; i >= 0; i--) {
                ItemViewDelegate<T> delegate = (ItemViewDelegate<T>) ((SparseArrayCompat) delegateManager.target).valueAt(i);
                if (delegate.isForViewType(item, position)) {
                    return ((SparseArrayCompat) delegateManager.target).keyAt(i);
                }
            }
            throw new IllegalArgumentException(
                    "No ItemViewDelegate added that matches position=" + position + " in data source"
            );
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        T item = items.get(position);
        DispatchHolder delegateManager = this.delegateManager;
        // The item is fetched with the position argument, but isForViewType and convert receive
        // the holder's adapter position.
        int actualPosition = viewHolder.getAdapterPosition();
        int delegatesCount = ((SparseArrayCompat) delegateManager.target).size(); // 获取委托数量
        // Scans from index 0 upward, the reverse of getItemViewType. When only one delegate
        // accepts the item, both methods reach the same delegate.
        for (int i = 0; i < delegatesCount; i++) {
            ItemViewDelegate<T> delegate = (ItemViewDelegate<T>) ((SparseArrayCompat) delegateManager.target).valueAt(i);
            if (delegate.isForViewType(item, actualPosition)) {
                delegate.convert(viewHolder, item, actualPosition);
                return;
            }
        }
        throw new IllegalArgumentException(
                "No ItemViewDelegateManager added that matches position=" + actualPosition + " in data source"
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DispatchHolder delegateManager = this.delegateManager;
        // The delegate gives the layout resource id to inflate.
        int layoutId = ((ItemViewDelegate)((SparseArrayCompat) delegateManager.target).get(viewType, null)).getItemViewLayoutId();
        // 创建 ViewHolder
        Context ctx = context;
        View view = LayoutInflater.from(ctx).inflate(layoutId, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(ctx, view);
        // 设置点击事件
        viewHolder.rootView.setOnClickListener(new ItemClickListener(this, viewHolder));
        viewHolder.rootView.setOnLongClickListener(new ItemLongClickListener(this, viewHolder));
        return viewHolder;
    }

    /**
     * Replaces any earlier listener; passing null disables click forwarding, and long-clicks then
     * return false.
     */
    public void setOnItemClickListener(OnItemEventListener listener) {
        this.listener = listener;
    }
}
