/*
 * Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter.adapter,
 * GroupedRecyclerViewAdapter), which no registry serves here. Written from the app's callers: a
 * RecyclerView adapter whose rows are groups, each an optional header, its children and an optional
 * footer. A subclass gives the counts, the layouts and binds each kind of row; a click on a child
 * row is passed to the OnChildClickListener with its group and child position. The view holder is
 * the tree's copy of the library's BaseViewHolder, app.viewholder.CachedViewHolder.
 */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.viewholder.CachedViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<CachedViewHolder> {

    private static final int KIND_HEADER = 1;
    private static final int KIND_FOOTER = 2;
    private static final int KIND_CHILD = 3;

    protected Context mContext;
    private OnChildClickListener mOnChildClickListener;

    /** Per group: header?, children count, footer?; rebuilt when the data changes. */
    private final List<int[]> structure = new ArrayList<>();
    private boolean structureChanged = true;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                structureChanged = true;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                structureChanged = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                structureChanged = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                structureChanged = true;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                structureChanged = true;
            }
        });
    }

    private void ensureStructure() {
        if (!structureChanged) {
            return;
        }
        structure.clear();
        int groups = getGroupCount();
        for (int g = 0; g < groups; g++) {
            structure.add(new int[]{hasHeader(g) ? 1 : 0, Math.max(0, getChildrenCount(g)), hasFooter(g) ? 1 : 0});
        }
        structureChanged = false;
    }

    private int groupSize(int[] s) {
        return s[0] + s[1] + s[2];
    }

    @Override
    public int getItemCount() {
        // The group structure is rebuilt on every call here, not only after a data change as in
        // the library, so each count re-queries the subclass.
        structureChanged = true;
        ensureStructure();
        int count = 0;
        for (int[] s : structure) {
            count += groupSize(s);
        }
        return count;
    }

    /** {kind, group, child} for an adapter position. */
    private int[] locate(int position) {
        ensureStructure();
        int first = 0;
        for (int g = 0; g < structure.size(); g++) {
            int[] s = structure.get(g);
            int size = groupSize(s);
            if (position < first + size) {
                int offset = position - first;
                if (s[0] == 1 && offset == 0) {
                    return new int[]{KIND_HEADER, g, -1};
                }
                int child = offset - s[0];
                if (child < s[1]) {
                    return new int[]{KIND_CHILD, g, child};
                }
                return new int[]{KIND_FOOTER, g, -1};
            }
            first += size;
        }
        return new int[]{0, -1, -1};
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[0];
    }

    @Override
    public CachedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == KIND_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == KIND_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(mContext != null ? mContext : parent.getContext()).inflate(layout, parent, false);
        return new CachedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CachedViewHolder holder, int position) {
        int[] at = locate(position);
        final int kind = at[0];
        if (kind == KIND_HEADER) {
            // Header and footer rows never get a click listener in this stub, unlike the library,
            // which also passes clicks on headers and footers to their own listeners.
            holder.itemView.setOnClickListener(null);
            onBindHeaderViewHolder(holder, at[1]);
        } else if (kind == KIND_FOOTER) {
            holder.itemView.setOnClickListener(null);
            onBindFooterViewHolder(holder, at[1]);
        } else if (kind == KIND_CHILD) {
            holder.itemView.setOnClickListener(v -> {
                if (mOnChildClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        int group = getGroupPositionForPosition(pos);
                        mOnChildClickListener.onChildClick(this, holder, group, getChildPositionForPosition(group, pos));
                    }
                }
            });
            onBindChildViewHolder(holder, at[1], at[2]);
        }
    }

    public int getGroupPositionForPosition(int position) {
        return locate(position)[1];
    }

    public int getChildPositionForPosition(int groupPosition, int position) {
        int[] at = locate(position);
        return at[1] == groupPosition ? at[2] : -1;
    }

    /** Refreshes every row after the groups have changed. */
    public void notifyDataChanged() {
        structureChanged = true;
        notifyDataSetChanged();
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(CachedViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(CachedViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(CachedViewHolder holder, int groupPosition, int childPosition);

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, CachedViewHolder holder, int groupPosition, int childPosition);
    }
}
