package app.holder;

/**
 * One item view type of a MultiTypeAdapter: the layout it inflates, the items it takes, and how it
 * binds them.
 */
public interface ItemViewDelegate<T> {

    /**
     * 绑定数据到Holder上
     */
    void convert(BaseViewHolder viewHolder, T model, int position);

    /**
     * Whether this delegate shows the item at position.
     */
    boolean isForViewType(T model, int position);

    int getItemViewLayoutId();
}
