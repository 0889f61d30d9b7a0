/*
 * Linear layout manager that runs stickHeader after every completed layout and after every
 * vertical scroll that moved content. stickHeader looks up the view at stickPosition when that
 * position is the first visible item, and reads its top.
 */
package com.obvetor.changshua.merchants.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickLayoutManager extends LinearLayoutManager {
    /**
     * -1 means no position is set; scrollVerticallyBy then skips stickHeader.
     */
    public int stickPosition = -1;

    public StickLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void stickHeader() {
        // Together the conditions hold only when stickPosition equals the first visible position.
        if (findFirstVisibleItemPosition() >= stickPosition && findFirstVisibleItemPosition() == stickPosition) {
            View stickView = findViewByPosition(stickPosition);
            if (stickView != null) {
                stickView.getTop();
            }

        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        stickHeader();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int result = super.scrollVerticallyBy(dy, recycler, state);
        // A zero result means nothing scrolled, for example at either end of the list, so
        // stickHeader is skipped.
        if (Math.abs(result) > 0) {
            if (stickPosition == -1) {
                return result;
            }
            stickHeader();
        }
        return result;
    }
}
