/*
 * Stand-in for ZzHorizontalProgressBar (me.zhouzhuo.zzhorizontalprogressbar), which no registry
 * serves here. Written from the app's callers: a horizontal, rounded progress bar that shows
 * progress out of max, filled with a gradient between two colours.
 */
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ZzHorizontalProgressBar extends View {

    /**
     * max and the background colour are fixed in this stub, and attrs are not read, while the
     * library lets both be set through its XML attributes and setters such as setMax.
     */
    private final int max = 100;
    private int progress;
    private final int bgColor = 0xFFE5E5E5;
    private int gradientFrom = 0xFFFF8A65;
    private int gradientTo = 0xFFFF4938;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Progress is kept within 0..max. */
    public void setProgress(int progress) {
        this.progress = progress < 0 ? 0 : Math.min(progress, max);
        invalidate();
    }

    private float getPercentage() {
        return progress * 1f / max;
    }

    public void setGradientFrom(int color) {
        gradientFrom = color;
        invalidate();
    }

    public void setGradientTo(int color) {
        gradientTo = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float radius = h / 2f;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        bgPaint.setColor(bgColor);
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        float filled = w * getPercentage();
        if (filled > 0) {
            progressPaint.setShader(new LinearGradient(left, 0, left + Math.max(filled, 1f), 0,
                    gradientFrom, gradientTo, Shader.TileMode.CLAMP));
            rect.set(left, top, left + Math.max(filled, Math.min(h, w)), top + h);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
