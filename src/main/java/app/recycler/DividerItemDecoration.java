/*
 * Paints a drawable as a divider between RecyclerView items. getItemOffsets reserves the
 * drawable's intrinsic height below each item when orientation is 1, or its intrinsic width to the
 * right when it is 0. onDraw then paints the drawable into that gap across the parent's padded
 * width or height. The drawable is read from the context's styled attributes in the constructor.
 */
package app.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Single attribute passed to obtainStyledAttributes; the divider is read from index 0 of the
     * result.
     */
    public static final int[] ATTRS = new int[]{16843284};
    public Drawable divider;
    public int orientation;
    public boolean showLastDivider;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray attributes = context.obtainStyledAttributes(ATTRS);
        this.divider = attributes.getDrawable(0);
        // The TypedArray is recycled once the drawable has been taken from it.
        attributes.recycle();
        // Only 0 and 1 are accepted. The drawable is fetched before this check, so the lookup
        // happens even when the constructor throws.
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("invalid orientation");
        } else {
            this.orientation = orientation;
            // Starts true. The field is public, so callers can set it false to leave the last
            // attached child without a drawn divider.
            this.showLastDivider = true;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, including the last, gets this offset whatever showLastDivider says.
        if (this.orientation == 1) {
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }

    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count;
        View child;
        RecyclerView.LayoutParams params;
        if (this.orientation == 1) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            // With showLastDivider false, the last attached child is skipped. With no children, n
            // is -1 and the loop does not run.
            for(int i = 0, n = count = parent.getChildCount() - (this.showLastDivider ? 0 : 1); i < n; ++i) {
                child = parent.getChildAt(i);
                params = (RecyclerView.LayoutParams)child.getLayoutParams();
                int bottom = child.getBottom() + params.bottomMargin;
                // Adding the rounded translation lets the divider follow an animated child. For
                // example, bottom 100, margin 8 and translationY 2.4 give top 110, and with an
                // intrinsic height of 2 the bounds end at 112.
                int top = Math.round(child.getTranslationY()) + bottom;
                int dividerBottom = this.divider.getIntrinsicHeight() + top;
                this.divider.setBounds(left, top, right, dividerBottom);
                this.divider.draw(canvas);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();

            for(int i = 0, n = count = parent.getChildCount() - (this.showLastDivider ? 0 : 1); i < n; ++i) {
                child = parent.getChildAt(i);
                params = (RecyclerView.LayoutParams)child.getLayoutParams();
                int right = child.getRight() + params.rightMargin;
                // Mirrors the vertical case along x: the divider starts at the child's right edge
                // plus margin plus rounded translationX.
                int left = Math.round(child.getTranslationX()) + right;
                int dividerRight = this.divider.getIntrinsicWidth() + left;
                this.divider.setBounds(left, top, dividerRight, bottom);
                this.divider.draw(canvas);
            }
        }

    }
}
