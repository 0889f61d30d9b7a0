package com.obvetor.changshua.merchants.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text view that rolls its number from one value to another (the digit reels of the red-envelope
 * wallet). setNumberString animates from the first number to the second over the set duration; a
 * duration of 0, or text that is not a number, shows the target at once.
 */
public class NumberAnimTextView extends AppCompatTextView {

    private long duration = 1000;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Length of the roll in milliseconds. */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Shows number without rolling. */
    public void setNumberString(String number) {
        setNumberString(number, number);
    }

    /** Rolls from numberStart to numberEnd, keeping the number of decimals of numberEnd. */
    public void setNumberString(String numberStart, String numberEnd) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        final BigDecimal start = parse(numberStart);
        final BigDecimal end = parse(numberEnd);
        if (start == null || end == null || duration <= 0 || start.compareTo(end) == 0) {
            setText(numberEnd);
            return;
        }
        final int scale = Math.max(end.scale(), 0);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                BigDecimal value = start.add(end.subtract(start).multiply(new BigDecimal(Float.toString(fraction))));
                setText(fraction >= 1f ? end.toPlainString() : value.setScale(scale, RoundingMode.DOWN).toPlainString());
            }
        });
        setText(start.setScale(scale, RoundingMode.DOWN).toPlainString());
        animator.start();
    }

    private static BigDecimal parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.end();
            animator = null;
        }
    }
}
