/*
 * Stand-in for the SDK's progress ring (com.tencent.cloud.huiyansdkface.facelight.ui.widget,
 * Tencent cloud face-verify SDK; its own build names it "b", with the listener "b.a"), a plain
 * stand-in written from the tree's callers: a ring that fills to a percentage. Kept letter:
 * a(percent, listener) animates the ring to percent and then tells the listener's a().
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class WbProgressView extends View {

    /** Told when the ring has reached its target. */
    public interface OnProgressEndListener {
        void a();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float percent;

    public WbProgressView(Context context) {
        this(context, null);
    }

    public WbProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF409EFF);
    }

    public void a(int target, final OnProgressEndListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(percent, Math.max(0, Math.min(100, target)));
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            percent = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.a();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        rect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(rect, -90, 360 * percent / 100f, false, paint);
    }
}
