package adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space pixels above every row but the first. A negative space makes the cards overlap, as
 * in the collapsed card stack; decorations added one after another add up.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final Context context;
    public final int space;

    public SpaceItemDecoration(Context context, int space) {
        this.context = context;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = space;
        }
    }
}
