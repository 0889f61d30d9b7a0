/*
 * Stand-in for HeadBorderView (com.tencent.cloud.huiyansdkface.facelight.ui.widget, Tencent cloud
 * face-verify SDK), a plain stand-in written from the tree's callers: the mask over the camera
 * preview with a round window for the face and a border around it. Kept letters: c(color) sets the
 * border colour, d(color) the colour around the window. The path listener would be told the face
 * window's outline; it is kept, as nothing computes one here.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class HeadBorderView extends View {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Object pathListener;

    public HeadBorderView(Context context) {
        this(context, null);
    }

    public HeadBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(0xFF409EFF);
    }

    /** Border colour. */
    public void c(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /** Colour around the face window. */
    public void d(int color) {
        maskPaint.setColor(color);
        invalidate();
    }

    public void setWbCloudFacePathListener(Object listener) {
        pathListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.drawPath(path, maskPaint);
        canvas.drawCircle(cx, cy, radius, borderPaint);
    }
}
