/*
 * Stand-in for WaveView (com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui.widget, Tencent
 * cloud face-verify SDK), a plain stand-in written from the tree's callers: the sound wave shown
 * while the user answers. Kept letters: b the current level (0..1), a() starts or keeps the wave
 * moving, b() stops it.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    public float b;
    private boolean running;
    private float phase;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF409EFF);
    }

    public void a() {
        running = true;
        postInvalidate();
    }

    public void b() {
        running = false;
        b = 0f;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float amp = h / 2f * Math.max(0.05f, Math.min(1f, b));
        path.reset();
        for (int x = 0; x <= w; x += 4) {
            float y = h / 2f + (float) Math.sin((x / (float) w) * 4 * Math.PI + phase) * amp;
            if (x == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
        if (running) {
            phase += 0.3f;
            postInvalidateDelayed(40);
        }
    }
}
