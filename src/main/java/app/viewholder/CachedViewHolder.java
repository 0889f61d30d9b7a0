/*
 * RecyclerView holder that memoizes findViewById per view id in a SparseArray, so repeated binds
 * of the same row skip the tree search.
 */
package app.viewholder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CachedViewHolder extends RecyclerView.ViewHolder {

    public SparseArray<View> viewCache = new SparseArray<>();

    public CachedViewHolder(View itemView) {
        super(itemView);
    }

    // Looks a child view up once and keeps it by id.
    @SuppressWarnings("unchecked")
    public <T extends View> T findCachedView(int viewId) {
        View v = viewCache.get(viewId);
        // A missing id stores null, so that id is searched again on each call.
        if (v == null) {
            v = itemView.findViewById(viewId);
            viewCache.put(viewId, v);
        }
        return (T) v;
    }
}
