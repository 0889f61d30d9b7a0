package adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space pixels above every row but the first, for a list inside a fragment. A negative space
 * makes the cards overlap; decorations added one after another add up.
 */
public class FragmentSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final Fragment fragment;
    public final int space;

    public FragmentSpaceItemDecoration(Fragment fragment, int space) {
        this.fragment = fragment;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = space;
        }
    }
}
