/*
 * Stand-in for MultiWaveHeader (com.scwang.wave, io.github.scwang90 MultiWaveHeader 1.0.0), which no
 * registry serves here. Written from the app's callers: a view that fills itself from the bottom up
 * to a progress level (0..1) with moving waves, and can animate the level to a new value.
 */
package com.scwang.wave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Fills the view up to mCurProgress with two moving sine waves and animates progress changes with
 * a ValueAnimator, redrawing every frame while mIsRunning. Unlike the library's MultiWaveHeader,
 * it reads no XML attributes: wave height, colours, velocity and progress always start from the
 * defaults set here.
 */
public class MultiWaveHeader extends View {

    protected float mProgress = 1f;
    protected float mCurProgress = 1f;
    protected int mStartColor = 0xFFFF8A65;
    protected int mCloseColor = 0xFFFF4938;
    protected int mWaveHeight;
    protected float mVelocity = 1f;
    protected boolean mIsRunning = true;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private ValueAnimator reboundAnimator;
    private long lastTime;
    private float offset;

    public MultiWaveHeader(Context context) {
        this(context, null);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWaveHeight = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** Sets the filled level at once, 0 (empty) to 1 (full). */
    public void setProgress(float progress) {
        mProgress = clamp(progress);
        mCurProgress = mProgress;
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
        }
        invalidate();
    }

    /** Moves the filled level to {@code progress} over {@code duration} ms with the interpolator. */
    public void setProgress(float progress, Interpolator interpolator, int duration) {
        mProgress = clamp(progress);
        animProgress(mProgress, interpolator, duration);
    }

    protected void animProgress(float progress, Interpolator interpolator, int duration) {
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
        }
        reboundAnimator = ValueAnimator.ofFloat(mCurProgress, clamp(progress));
        reboundAnimator.setDuration(Math.max(0, duration));
        if (interpolator != null) {
            reboundAnimator.setInterpolator(interpolator);
        }
        reboundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        reboundAnimator.start();
    }

    private static float clamp(float p) {
        return p < 0f ? 0f : (p > 1f ? 1f : p);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        long now = System.currentTimeMillis();
        if (mIsRunning) {
            if (lastTime > 0) {
                offset += (now - lastTime) * mVelocity * w / 3000f;
                offset %= w;
            }
            lastTime = now;
        }
        float level = h * (1f - mCurProgress);
        // Two waves: the back one lighter, the front one in the full colour.
        drawWave(canvas, w, h, level, offset, mWaveHeight, Color.argb(0x66, Color.red(mStartColor), Color.green(mStartColor), Color.blue(mStartColor)));
        drawWave(canvas, w, h, level, -offset * 0.7f + w / 3f, mWaveHeight * 0.8f, mCloseColor);
        if (mIsRunning && mCurProgress > 0f) {
            postInvalidateOnAnimation();
        }
    }

    private void drawWave(Canvas canvas, int w, int h, float level, float shift, float amp, int color) {
        mPath.reset();
        mPath.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            double angle = 2 * Math.PI * (x + shift) / w;
            float y = level + (float) (Math.sin(angle) * amp) * (mCurProgress > 0f && mCurProgress < 1f ? 1f : 0f);
            mPath.lineTo(x, Math.max(0, Math.min(h, y)));
        }
        mPath.lineTo(w, h);
        mPath.close();
        mPaint.setColor(color);
        canvas.drawPath(mPath, mPaint);
    }
}
