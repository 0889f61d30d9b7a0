/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview, BannerViewPager v3), which no registry serves
 * here. Written from the app's callers: a banner that shows its pages in a ViewPager2, loops and
 * turns the page by itself every few seconds, and draws a row of page indicators. It pauses with
 * the lifecycle it is given and when it leaves the window.
 * Indicator constants as the callers pass them: style 0 circle, 2 dash, 4 round rect; slide mode
 * 0 normal, 2 smooth, 3 worm, 4 scale, 5 colour (the checked slider is drawn wider and in the
 * checked colour); gravity 0 centre, 2 start, 4 end.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {

    private final ViewPager2 viewPager;
    private final IndicatorView indicatorView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    /**
     * autoPlay, canLoop and interval are fixed in this stub, while the library lets callers change
     * them with setAutoPlay, setCanLoop and setInterval.
     */
    private final boolean autoPlay = true;
    private final boolean canLoop = true;
    private final int interval = 3000;
    private int scrollDuration = 500;
    private boolean looping;
    private int indicatorGravity;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getListSize() > 1 && looping) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= adapter.getItemCount()) {
                    next = 0;
                }
                viewPager.setCurrentItem(next, true);
                handler.postDelayed(this, interval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = dp(10);
        addView(indicatorView, lp);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (adapter != null && adapter.getListSize() > 0) {
                    indicatorView.setCurrent(adapter.getRealPosition(position));
                }
            }
        });
    }

    private int dp(float value) {
        return (int) (0.5f + value * getResources().getDisplayMetrics().density);
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Builds the banner with the adapter's current data. */
    public void create() {
        create(adapter != null ? adapter.getData() : null);
    }

    private void create(List<T> data) {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        adapter.setCanLoop(canLoop);
        viewPager.setAdapter(adapter);
        refreshData(data);
    }

    /** Replaces the pages with {@code list} and starts again from the first one. */
    public void refreshData(List<? extends T> list) {
        if (adapter == null) {
            return;
        }
        stopLoop();
        adapter.setCanLoop(canLoop);
        adapter.setData(list);
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        int size = adapter.getListSize();
        indicatorView.setPageCount(size);
        int start = 0;
        if (canLoop && size > 1) {
            int middle = BaseBannerAdapter.MAX_VALUE / 2;
            start = middle - middle % size;
        }
        viewPager.setCurrentItem(start, false);
        indicatorView.setCurrent(0);
        startLoop();
    }

    private void startLoop() {
        if (!looping && autoPlay && adapter != null && adapter.getListSize() > 1) {
            looping = true;
            handler.postDelayed(loopTask, interval);
        }
    }

    private void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopTask);
    }

    /** Kept for the callers; ViewPager2 turns pages with its own smooth-scroll speed. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    startLoop();
                } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                    stopLoop();
                }
            }
        });
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorView.style = style;
        indicatorView.requestLayout();
        return this;
    }

    /**
     * Every mode other than 0 is drawn the same way here: the checked slider is wider and jumps
     * when a page is selected. The library animates the smooth and worm modes while the page is
     * dragged.
     */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicatorView.slideMode = slideMode;
        indicatorView.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        indicatorView.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorView.gap = gap;
        indicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicatorView.sliderHeight = height;
        indicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorView.normalColor = normalColor;
        indicatorView.checkedColor = checkedColor;
        indicatorView.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorView.normalWidth = normalWidth;
        indicatorView.checkedWidth = checkedWidth;
        indicatorView.requestLayout();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /** The row of page indicators. */
    private final class IndicatorView extends View {
        int style = 0;
        int slideMode = 0;
        int gap;
        int sliderHeight;
        int normalWidth;
        int checkedWidth;
        int normalColor = 0x88FFFFFF;
        int checkedColor = 0xFFFFFFFF;
        int pageCount;
        int current;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        IndicatorView(Context context) {
            super(context);
            gap = dp(8);
            sliderHeight = dp(8);
            normalWidth = dp(8);
            checkedWidth = dp(8);
        }

        void setPageCount(int count) {
            pageCount = count;
            setVisibility(count > 1 ? View.VISIBLE : View.GONE);
            requestLayout();
            invalidate();
        }

        void setCurrent(int position) {
            current = position;
            invalidate();
        }

        private int checkedW() {
            return slideMode == 0 ? normalWidth : Math.max(checkedWidth, normalWidth);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = style == 0 ? Math.max(normalWidth, checkedW()) : sliderHeight;
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (pageCount <= 1) {
                return;
            }
            int total = (pageCount - 1) * (normalWidth + gap) + checkedW();
            float x;
            if (indicatorGravity == 2) {
                x = dp(10);
            } else if (indicatorGravity == 4) {
                x = getWidth() - total - dp(10);
            } else {
                x = (getWidth() - total) / 2f;
            }
            float top = getPaddingTop();
            for (int i = 0; i < pageCount; i++) {
                boolean checked = i == current;
                int w = checked ? checkedW() : normalWidth;
                int h = style == 0 ? w : sliderHeight;
                paint.setColor(checked ? checkedColor : normalColor);
                rect.set(x, top, x + w, top + h);
                float radius = style == 2 ? 0 : h / 2f;
                canvas.drawRoundRect(rect, radius, radius, paint);
                x += w + gap;
            }
        }
    }
}
