/*
 * RecyclerView holder that looks up child views by id once and caches them in a SparseArray; its
 * setters find a view, change one property and return the holder for chaining.
 */
package app.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public View rootView;
    public SparseArray<View> views;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.rootView = itemView;
        views = new SparseArray<>();
    }

    public <T extends View> T findView(int id) {
        View view = views.get(id);
        // A null result is stored too but reads back as null, so an id missing from the layout is
        // searched again on every call.
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type throws ClassCastException where
        // the caller assigns the result.
        return (T) view;
    }

    public BaseViewHolder setBackgroundRes(int id, int resId) {
        View view = findView(id);
        view.setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setImageRes(int id, int resId) {
        ImageView imageView = findView(id);
        imageView.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setText(int id, String text) {
        TextView textView = findView(id);
        textView.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int id, int color) {
        TextView textView = findView(id);
        textView.setTextColor(color);
        return this;
    }

    public BaseViewHolder setVisible(int id, boolean isShow) {
        View view = findView(id);
        // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }
}
