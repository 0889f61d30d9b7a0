/*
 * Measures a grid RecyclerView from its content. onMeasure measures the item at position 0 once
 * per item and stores its size, margins included, in itemSize. It adds one item extent per row
 * when vertical or per column when horizontal, and takes the cross-axis size from the first item.
 * An EXACTLY spec from the parent replaces the computed value.
 */
package com.obvetor.changshua.merchants.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Holds the last measured width [0] and height [1], kept across iterations and measure passes,
     * so a failed measurement reuses the previous size.
     */
    public int[] itemSize = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        //获得它的父容器为它设置的测量模式和大小
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        int childWidthSpec;
        int childHeightSpec;
        //获取item个数
        final int count = getItemCount();
        //获取spanCount
        final int spanCount = getSpanCount();
        //累加
        for (int i = 0; i < count; i++) {
            // With UNSPECIFIED mode the size part, here i, sets no limit; getChildMeasureSpec
            // gives children with a fixed lp size that exact size.
            childWidthSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            final int[] itemSize = this.itemSize;
            // item的尺寸可以不一样大，这里以第一个item作为尺寸计算
            if (i < state.getItemCount()) {
                try {
                    // Always fetches position 0, so every row or column is sized like the first
                    // item; the view is recycled straight after measuring.
                    final View child = recycler.getViewForPosition(0);
                    if (child != null) {
                        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)
                                child.getLayoutParams();
                        child.measure(
                                ViewGroup.getChildMeasureSpec(childWidthSpec, getPaddingLeft() + getPaddingRight(),
                                        lp.width),
                                ViewGroup.getChildMeasureSpec(childHeightSpec,
                                        getPaddingTop() + getPaddingBottom(), lp.height));
                        itemSize[0] = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                        itemSize[1] = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
                        //回收
                        recycler.recycleView(child);
                    }
                } catch (Exception e) {
                    // A failure is only logged; itemSize keeps its previous values, which start as
                    // zeros.
                    e.printStackTrace();
                }
            }
            //横向滚动
            if (getOrientation() == HORIZONTAL) {
                // A new column starts at every spanCount-th item: 7 items, spanCount 3 and width
                // 100 give columns at i = 0, 3 and 6, so width is 300.
                if (i % spanCount == 0) {
                    width = width + itemSize[0];
                }
                if (i == 0) {
                    height = itemSize[1];
                }
            } else {
                // The same counting applies to rows: 7 items, spanCount 3 and height 50 give a
                // height of 150.
                if (i % spanCount == 0) {
                    height = height + itemSize[1];
                }
                if (i == 0) {
                    width = itemSize[0];
                }
            }
        }
        //EXACTLY模式下使用父容器给定的大小
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        //设置
        setMeasuredDimension(width, height);
    }
}
