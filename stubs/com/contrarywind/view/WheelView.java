/*
 * Stand-in for WheelView (com.contrarywind.view, Android-PickerView wheelview 4.1.0), which no
 * registry serves here. Written from the app's callers (the pickers): a vertical wheel that shows
 * its adapter's items with the selected one in the middle between two divider lines; it is dragged
 * and flung with the finger, settles on a whole item and tells its listener which index it settled
 * on. It can wrap around (cyclic) and append a label to the items.
 */
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Rows are drawn flat and fade toward the edges, where the library's WheelView draws them on a
 * curved, three-dimensional wheel.
 */
public class WheelView extends View {

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isCyclic = true;
    private String label;
    private boolean isCenterLabel = true;
    private int itemsVisibleCount = 11;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private int gravity = Gravity.CENTER;
    private int textXOffset;

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    /** Fractional index of the item in the middle. */
    private float position;
    private int selectedItem;

    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean dragging;
    private ValueAnimator settleAnimator;
    private final int touchSlop;
    private final int minFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paintOuterText.setTextSize(textSize);
        paintOuterText.setTypeface(Typeface.MONOSPACE);
        paintCenterText.setTextSize(textSize);
        paintCenterText.setTypeface(Typeface.MONOSPACE);
        paintCenterText.setTextScaleX(1.1f);
        paintIndicator.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        applyColors();
    }

    private void applyColors() {
        paintOuterText.setColor(textColorOut);
        paintCenterText.setColor(textColorCenter);
        paintIndicator.setColor(dividerColor);
    }

    // ---- configuration ----

    public final void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        if (selectedItem >= count) {
            selectedItem = Math.max(0, count - 1);
        }
        position = selectedItem;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public final void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
        invalidate();
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        if (size > 0f) {
            // This converts sp with the user's font scale; the library multiplies the size by the
            // screen density, so there the font-scale setting has no effect.
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            paintOuterText.setTextSize(px);
            paintCenterText.setTextSize(px);
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        applyColors();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        applyColors();
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        applyColors();
        invalidate();
    }

    /** Line height as a multiple of the text height, kept within 1.0..4.0. */
    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier != 0f) {
            lineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, multiplier));
            requestLayout();
            invalidate();
        }
    }

    /** Number of rows shown; made odd, at least 3. */
    public void setItemsVisibleCount(int count) {
        // The stored count is the odd number itself, at least 3; the library keeps the odd number
        // plus 2, one extra row at each end.
        if (count % 2 == 0) {
            count += 1;
        }
        itemsVisibleCount = Math.max(3, count);
        requestLayout();
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    // ---- selection ----

    public final void setCurrentItem(int currentItem) {
        cancelSettle();
        int count = getItemsCount();
        // The index is clamped into the adapter's range here (an empty adapter gives 0); the
        // library stores whatever index it is given.
        selectedItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        position = selectedItem;
        invalidate();
    }

    public final int getCurrentItem() {
        return selectedItem;
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    // ---- measuring and drawing ----

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        return Math.max(1f, textHeight * lineSpacingMultiplier);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height always fits at most seven rows, whatever count is set; the library measures
        // its height from the full visible count.
        int visible = Math.min(itemsVisibleCount, 7);
        int desiredHeight = (int) (itemHeight() * visible) + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(desiredHeight, heightMeasureSpec);
        int desiredWidth = (int) (paintCenterText.measureText("0000000") + getPaddingLeft() + getPaddingRight());
        int width = resolveSize(desiredWidth, widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        String text;
        if (item == null) {
            text = "";
        } else if (item instanceof IPickerViewData) {
            text = ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer) {
            text = String.format(java.util.Locale.ROOT, "%02d", (Integer) item);
        } else {
            text = item.toString();
        }
        return text == null ? "" : text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - h / 2f;
        float bottom = centerY + h / 2f;
        canvas.drawLine(0, top, getWidth(), top, paintIndicator);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintIndicator);
        if (count == 0) {
            return;
        }
        int half = (int) Math.ceil(getHeight() / h / 2f) + 1;
        int base = (int) Math.floor(position);
        for (int i = -half; i <= half + 1; i++) {
            int virtual = base + i;
            int index = virtual;
            if (isCyclic) {
                index = ((virtual % count) + count) % count;
            } else if (virtual < 0 || virtual >= count) {
                continue;
            }
            float distance = virtual - position;
            float y = centerY + distance * h;
            if (y < -h || y > getHeight() + h) {
                continue;
            }
            boolean center = Math.abs(distance) < 0.5f;
            String text = textOf(index);
            if (label != null && !label.isEmpty() && (!isCenterLabel || center)) {
                text = text + label;
            }
            Paint paint = center ? paintCenterText : paintOuterText;
            int alpha = (int) (255 * Math.max(0.25f, 1f - Math.abs(distance) / (half + 1f)));
            paint.setAlpha(center ? 255 : alpha);
            paint.getTextBounds(text, 0, text.length(), textBounds);
            float textWidth = paint.measureText(text);
            float x;
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                x = getWidth() - getPaddingRight() - textWidth;
            } else {
                x = (getWidth() - textWidth) / 2f;
            }
            x += textXOffset;
            float baseline = y - (textBounds.top + textBounds.bottom) / 2f;
            canvas.drawText(text, x, baseline, paint);
        }
        paintOuterText.setAlpha(255);
        paintCenterText.setAlpha(255);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelSettle();
                lastY = downY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    position = clampPosition(position - (y - lastY) / itemHeight());
                    invalidate();
                }
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float target;
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float vy = velocityTracker.getYVelocity();
                    float extra = Math.abs(vy) > minFlingVelocity ? -vy * 0.25f / itemHeight() : 0f;
                    target = Math.round(clampPosition(position + extra));
                } else {
                    // A tap selects the row that was tapped.
                    float offsetRows = (event.getY() - getHeight() / 2f) / itemHeight();
                    target = Math.round(clampPosition(position + offsetRows));
                }
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                settleTo(target);
                return true;
            }
            default:
                return true;
        }
    }

    private float clampPosition(float p) {
        if (isCyclic) {
            return p;
        }
        return Math.max(0f, Math.min(p, getItemsCount() - 1));
    }

    private void cancelSettle() {
        if (settleAnimator != null) {
            settleAnimator.removeAllListeners();
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    private void settleTo(final float target) {
        cancelSettle();
        long duration = (long) Math.min(600, 120 + Math.abs(target - position) * 60);
        settleAnimator = ValueAnimator.ofFloat(position, target);
        settleAnimator.setDuration(duration);
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                settleAnimator = null;
                onSettled(target);
            }
        });
        settleAnimator.start();
    }

    private void onSettled(float target) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int index = Math.round(target);
        index = ((index % count) + count) % count;
        selectedItem = index;
        position = index;
        invalidate();
        if (onItemSelectedListener != null) {
            final int selected = index;
            // The listener is posted to run on the next pass of the UI thread with no delay; the
            // library posts its selection callback with a delay of 200 ms.
            post(new Runnable() {
                @Override
                public void run() {
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(selected);
                    }
                }
            });
        }
    }
}
