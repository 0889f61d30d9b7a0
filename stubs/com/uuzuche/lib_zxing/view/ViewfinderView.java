/*
 * Stand-in for ViewfinderView (com.uuzuche.lib_zxing.view, lib_zxing), which no registry serves
 * here: the scanning frame drawn over the camera preview (dimmed surroundings, a framed square in
 * the middle and a moving scan line).
 */
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private int laserOffset;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    /**
     * Here attrs only go to View, so none of the custom attributes that lib_zxing's ViewfinderView
     * reads (frame size, corner colour and scan line) take effect.
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The square the scanner reads, in this view's coordinates. */
    public Rect getFramingRect() {
        int size = Math.min(getWidth(), getHeight()) * 5 / 8;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        frame.set(left, top, left + size, top + size);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Rect f = getFramingRect();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, getWidth(), f.top, paint);
        canvas.drawRect(0, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, getWidth(), f.bottom, paint);
        canvas.drawRect(0, f.bottom, getWidth(), getHeight(), paint);
        paint.setColor(0xFF1AAD19);
        int corner = Math.max(4, f.width() / 12);
        int thick = Math.max(2, corner / 5);
        canvas.drawRect(f.left, f.top, f.left + corner, f.top + thick, paint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + corner, paint);
        canvas.drawRect(f.right - corner, f.top, f.right, f.top + thick, paint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + corner, paint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + corner, f.bottom, paint);
        canvas.drawRect(f.left, f.bottom - corner, f.left + thick, f.bottom, paint);
        canvas.drawRect(f.right - corner, f.bottom - thick, f.right, f.bottom, paint);
        canvas.drawRect(f.right - thick, f.bottom - corner, f.right, f.bottom, paint);
        laserOffset = (laserOffset + Math.max(2, f.height() / 60)) % Math.max(1, f.height());
        canvas.drawRect(f.left + thick, f.top + laserOffset, f.right - thick, f.top + laserOffset + thick, paint);
        postInvalidateDelayed(20, f.left, f.top, f.right, f.bottom);
    }
}
