package app.holder;

/**
 * Adapter side of dragging: binds each item and decides which ones may be dragged.
 */
public interface DraggableAdapter<T> {

    /**
     * 绑定数据到Holder上
     */
    void bindDragItem(BaseViewHolder viewHolder, T model, int position);

    /**
     * 数据是否可以拖拽
     */
    boolean canDrag(T model, int position);

    int getItemCount();
}
