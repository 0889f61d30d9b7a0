/*
 * Turns MultiTypeAdapter into a single-layout adapter. The constructor registers one delegate that
 * accepts every item and inflates the given layoutId. That delegate forwards binding to the
 * abstract convert, so a subclass only implements convert.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.collection.SparseArrayCompat;

import app.holder.BaseViewHolder;
import app.holder.ItemViewDelegate;
import app.liveness.DispatchHolder;

import java.util.List;

public abstract class DelegateAdapter<T> extends MultiTypeAdapter<T> {
    public DelegateAdapter(Context context, int layoutId, List<T> list) {
        super(context, list);
        // 获取 LayoutInflater，结果未使用
        LayoutInflater.from(context);

        // 创建委托适配器
        ItemViewDelegate<T> delegate = new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public void convert(BaseViewHolder holder, T t, int position) {
                DelegateAdapter.this.convert(holder, t, position);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Because every item is accepted, this delegate is chosen whenever no
                // later-registered delegate claims the item first.
                return true;
            }
        };

        // 添加委托到管理器，以当前数量作为 viewType
        DispatchHolder delegateManager = this.delegateManager;
        // The key is the number of delegates already registered, so a new delegate takes the next
        // index when the keys run 0..n-1.
        int viewType = ((SparseArrayCompat) delegateManager.target).size();
        ((SparseArrayCompat) delegateManager.target).put(viewType, delegate);
    }

    public abstract void convert(BaseViewHolder holder, T item, int position);
}
