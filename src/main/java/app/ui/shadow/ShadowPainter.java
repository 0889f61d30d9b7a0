/*
 * Holds the paints, path and gradient tables for drawing a shadow from one base color.
 * setBaseColor derives three alpha steps of that color for the gradient, fading from strongest to
 * fully transparent.
 */
package app.ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {

    public int startColor;

    public int middleColor;

    public int endColor;

    /**
     * The stop tables are static, so every instance shares them.
     */
    public static final int[] threeStopColors = new int[3];

    public static final float[] threeStopPositions = new float[]{0.f, 0.5f, 1.f};

    public static final int[] fourStopColors = new int[4];

    public static final float[] fourStopPositions = new float[]{0.f, 0.f, 0.5f, 1.f};

    public final Paint colorPaint = new Paint();

    public final Paint edgePaint;

    public final Paint cornerPaint;

    public final Path shadowPath = new Path();

    public Paint fillPaint = new Paint();

    {
        setBaseColor(Color.BLACK);
        fillPaint.setColor(Color.TRANSPARENT);
        edgePaint = new Paint(Paint.DITHER_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);
        // This is copied from edgePaint, so it also dithers and fills.
        cornerPaint = new Paint(edgePaint);
    }

    public void setBaseColor(int color) {
        // The alphas are 68, 20 and 0. With a black base this gives 0x44000000, 0x14000000 and
        // fully transparent black.
        startColor = ColorUtils.setAlphaComponent(color, 68);
        middleColor = ColorUtils.setAlphaComponent(color, 20);
        endColor = ColorUtils.setAlphaComponent(color, 0);
        colorPaint.setColor(startColor);
    }
}
