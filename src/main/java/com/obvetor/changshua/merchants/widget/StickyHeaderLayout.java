/*
 * Pins a copy of the current group's header over the RecyclerView found among this layout's
 * children. Scrolls, layout passes and adapter changes all lead to updateSticky. It finds the
 * group of the first visible row, walks back to that group's first position, and then hides or
 * shows the pinned view. The pinned view is a holder that the adapter creates and binds at that
 * position; it is added as a child of this layout, so it draws over the list. The adapter observer
 * is registered in updateSticky whenever the adapter differs from the one observed, and it is
 * dropped on detach.
 */
package com.obvetor.changshua.merchants.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

/**
 * Holds a grouped list (a RecyclerView with a GroupedRecyclerViewAdapter) and keeps the header of
 * the group at the top of the list pinned above it while the group's rows scroll under it; the
 * next group's header pushes it up as it arrives.
 */
public class StickyHeaderLayout extends FrameLayout {

    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder stickyHolder;
    /**
     * View type of stickyHolder; a holder is created again only when the header's type differs
     * from this.
     */
    private int stickyViewType = Integer.MIN_VALUE;
    /**
     * Group whose header is bound into stickyHolder; -1 forces a rebind on the next showSticky.
     */
    private int stickyGroup = -1;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            updateSticky();
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Any data change clears the bound group, so the header is rebound with the new data.
            // The update is posted so that it runs after this notification returns.
            stickyGroup = -1;
            post(new Runnable() {
                @Override
                public void run() {
                    updateSticky();
                }
            });
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };
    private RecyclerView.Adapter<?> observedAdapter;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first RecyclerView child is tracked; later ones are ignored.
        if (recyclerView == null && child instanceof RecyclerView) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Placing the header on layout makes it correct before any scroll has happened, e.g. on
        // first display.
        updateSticky();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
            observedAdapter = null;
        }
    }

    private void updateSticky() {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // A swapped adapter moves the observer to the new one and forgets the bound group.
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            observedAdapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(dataObserver);
            }
            stickyGroup = -1;
        }
        // Positions and groups are only read through a grouped adapter and a linear layout
        // manager; anything else shows no pinned header.
        if (!(adapter instanceof GroupedRecyclerViewAdapter)
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            hideSticky();
            return;
        }
        GroupedRecyclerViewAdapter grouped = (GroupedRecyclerViewAdapter) adapter;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION || first >= grouped.getItemCount()) {
            hideSticky();
            return;
        }
        int group = grouped.getGroupPositionForPosition(first);
        if (group < 0 || !grouped.hasHeader(group)) {
            hideSticky();
            return;
        }
        int headerPosition = first;
        // Example: if first is 7 and positions 4 to 7 belong to group 2 while 3 belongs to group
        // 1, the loop stops at 4.
        while (headerPosition > 0 && grouped.getGroupPositionForPosition(headerPosition - 1) == group) {
            headerPosition--;
        }
        View firstView = manager.findViewByPosition(first);
        // When the first visible row is the header itself and its top is not cut off, the real
        // header already shows.
        if (headerPosition == first && firstView != null && firstView.getTop() >= 0) {
            // the group's own header is fully in view: nothing to pin
            hideSticky();
            return;
        }
        showSticky(grouped, group, headerPosition);
        // push the pinned header up by the next group's header
        int offset = 0;
        View stickyView = stickyHolder.itemView;
        int height = stickyView.getHeight();
        // Searches for the next group's header: the first child after first whose group differs,
        // has a header and starts its group. If the pinned view is 60 px high and that header's
        // top is at 40, offset becomes -20 and the pinned view slides up by 20 px.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position <= first) {
                continue;
            }
            int childGroup = grouped.getGroupPositionForPosition(position);
            if (childGroup != group && grouped.hasHeader(childGroup)
                    && (position == 0 || grouped.getGroupPositionForPosition(position - 1) != childGroup)) {
                if (child.getTop() < height) {
                    offset = child.getTop() - height;
                }
                break;
            }
        }
        // Child tops are relative to the RecyclerView and the pinned view sits in this layout, so
        // the list's own top is added.
        stickyView.setTranslationY(offset + recyclerView.getTop());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void showSticky(GroupedRecyclerViewAdapter adapter, int group, int headerPosition) {
        int viewType = adapter.getItemViewType(headerPosition);
        if (stickyHolder == null || viewType != stickyViewType) {
            if (stickyHolder != null) {
                removeView(stickyHolder.itemView);
            }
            // The holder is built with this layout as parent, so the adapter inflates the header
            // against it.
            stickyHolder = ((RecyclerView.Adapter) adapter).onCreateViewHolder(this, viewType);
            stickyViewType = viewType;
            stickyGroup = -1;
            addView(stickyHolder.itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Binding only when the group changes avoids rebinding on every scroll frame.
        if (group != stickyGroup) {
            ((RecyclerView.Adapter) adapter).onBindViewHolder(stickyHolder, headerPosition);
            stickyGroup = group;
        }
        stickyHolder.itemView.setVisibility(VISIBLE);
    }

    private void hideSticky() {
        if (stickyHolder != null) {
            // GONE keeps the holder for reuse the next time a header is pinned.
            stickyHolder.itemView.setVisibility(GONE);
        }
    }
}
