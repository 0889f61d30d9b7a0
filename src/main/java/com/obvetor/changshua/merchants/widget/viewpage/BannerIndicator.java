/*
 * Draws a centred row of filled circles, 3dp in radius and 6dp apart, one per adapter page.
 * setUpWidthViewPager reads the page count once and the current page, then registers a page
 * listener. That listener moves the highlighted index and redraws, while requestLayout lets
 * onMeasure resize to the new count. Later changes to the adapter's count are not picked up.
 */
package com.obvetor.changshua.merchants.widget.viewpage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager, one per page; the dot of the page on screen is drawn in the
 * selected colour. Bind it with {@link #setUpWidthViewPager(ViewPager)} once the pager has its
 * adapter.
 */
public class BannerIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int selectedColor = Color.WHITE;
    private int normalColor = 0x66FFFFFF;
    private int count;
    private int selected;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts density-independent sizes to pixels, for example at density 2: radius 6px and
        // gap 12px.
        radius = 3 * density;
        gap = 6 * density;
    }

    public void setColors(int selectedColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        invalidate();
    }

    /** Takes the page count from the pager's adapter and follows its page changes. */
    public void setUpWidthViewPager(ViewPager viewPager) {
        // A pager without an adapter gives zero dots, so the view measures to its padding alone.
        count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        selected = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 5 dots at density 2 give 5*12 + 4*12 = 108px wide and 12px high, plus
        // padding. The max keeps a zero count from yielding a negative gap.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        // resolveSize respects an exact or at-most constraint from the parent over the wanted
        // size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = count * 2 * radius + Math.max(0, count - 1) * gap;
        // Centres the row over the full width and starts at the first dot's centre, for example a
        // 200px width with a 108px row gives x = 46 + 6 = 52.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // A selected index outside 0..count-1 leaves every dot in the normal colour.
            paint.setColor(i == selected ? selectedColor : normalColor);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
