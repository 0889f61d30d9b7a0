/*
 * Stand-in for PreviewFrameLayout (com.tencent.cloud.huiyansdkface.facelight.ui.widget, Tencent
 * cloud face-verify SDK), a plain stand-in written from the tree's callers: the frame of the camera
 * preview, kept at an aspect ratio (height / width). Kept letter: a() gives its preview surface.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class PreviewFrameLayout extends FrameLayout {

    private double aspectRatio = 4.0 / 3.0;
    private CameraPreview preview;

    public PreviewFrameLayout(Context context) {
        this(context, null);
    }

    public PreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(double ratio) {
        if (ratio <= 0.0) {
            throw new IllegalArgumentException("ratio must be positive");
        }
        if (aspectRatio != ratio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    /** The preview surface inside this frame (made on first use). */
    public CameraPreview a() {
        if (preview == null) {
            preview = new CameraPreview(getContext());
            addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return preview;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width > 0) {
            int height = (int) (width * aspectRatio + 0.5);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** The surface the camera preview is drawn on. Kept letter: a(source) sets what feeds it. */
    public static class CameraPreview extends SurfaceView {
        private Object source;

        public CameraPreview(Context context) {
            super(context);
        }

        /** What feeds the preview (a secured preview, or null for the system camera). */
        public void a(Object source) {
            this.source = source;
        }
    }
}
