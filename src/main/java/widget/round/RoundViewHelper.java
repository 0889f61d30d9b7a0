/*
 * Clips a view to a rounded rect or circle and draws an optional border. init reads corner radii,
 * stroke and layer settings from styled attributes and allocates the paint, paths and rects.
 * onSizeChanged turns the view size into inset rects and per-corner radii. preDraw opens an
 * offscreen layer, and drawPath masks the corners of whatever was drawn since, restores the layer,
 * then strokes the border, so preDraw must run first. Each setter updates a field, reruns
 * onSizeChanged with the stored size and invalidates the view.
 */
package widget.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import net.csdn.roundview.R;
import net.csdn.roundview.core.RoundHelper;
import net.csdn.roundview.util.DensityUtil;

/**
 * Base delegate for creating round rect or round shape.
 * use this class for views
 */
public class RoundViewHelper implements RoundHelper {
    /**
     * When true, onSizeChanged replaces all four corner radii with half the shorter side.
     */
    public boolean circle;
    public Paint paint;
    public Path roundPath;
    public Path clipPath;
    public Context context;
    public View view;

    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public float strokeWidth;
    public int strokeColor;
    public ColorStateList strokeColors;

    // whether to use a full-size layer (and a software layer for view groups)
    public boolean newLayer;
    // rect of the stroke, inset by half the stroke width
    public RectF strokeRect;
    // rounded content rect, inset by the stroke width
    public RectF outerRect;
    // full view bounds
    public RectF layerRect;
    /**
     * Last size passed to onSizeChanged; setters reuse it to rebuild geometry without a new
     * layout.
     */
    public int width;
    public int height;
    /**
     * Content corner radii as x,y pairs in addRoundRect order: top-left, top-right, bottom-right,
     * bottom-left.
     */
    public float[] radii;
    // corner radii of the stroke
    public float[] strokeRadii;
    // set xfermode
    public Xfermode xfermode;

    @Override
    public void drawPath(Canvas canvas, int[] states) {
        // Cleans paint settings so we can reuse it.
        paint.reset();
        roundPath.reset();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Erases everything outside the rounded rect.
        paint.setXfermode(xfermode);
        // Draws view background round corner rect.
        roundPath.addRoundRect(outerRect, radii, Path.Direction.CCW);
        // On M and later the mask is the full layer minus the rounded rect, drawn with DST_OUT so
        // only the corners are erased; earlier versions draw the rounded rect itself with DST_IN,
        // keeping only what lies inside it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            clipPath.reset();
            clipPath.addRect(layerRect, Path.Direction.CCW);
            clipPath.op(roundPath, Path.Op.DIFFERENCE);
            canvas.drawPath(clipPath, paint);
        } else {
            canvas.drawPath(roundPath, paint);
        }
        // Removes former set Xfermode.
        paint.setXfermode(null);
        // restore
        canvas.restore();

        // border stroke
        if (strokeWidth > 0) {
            // A stateful list from attributes overwrites strokeColor on every draw, so a value set
            // through setStrokeColor only shows when no such list exists.
            if (strokeColors != null && strokeColors.isStateful()) {
                strokeColor = strokeColors.getColorForState(states, strokeColors.getDefaultColor());
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            roundPath.reset();
            // With width 100 and strokeWidth 4, strokeRect spans 2 to 98, so the centered stroke
            // covers 0 to 4 and 96 to 100, meeting outerRect at 4.
            roundPath.addRoundRect(strokeRect, strokeRadii, Path.Direction.CCW);
            canvas.drawPath(roundPath, paint);
        }
    }

    @Override
    public void init(Context context, AttributeSet attrs, View view) {
        // view groups without a background get a transparent one
        if ((view instanceof ViewGroup) && view.getBackground() == null) {
            view.setBackgroundColor(Color.parseColor("#00000000"));
        }
        this.context = context;
        this.view = view;
        radii = new float[8];
        strokeRadii = new float[8];
        paint = new Paint();
        outerRect = new RectF();
        strokeRect = new RectF();
        layerRect = new RectF();
        roundPath = new Path();
        clipPath = new Path();
        // Tied to the SDK check in drawPath; changing one without the other inverts the mask.
        xfermode = new PorterDuffXfermode(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PorterDuff.Mode.DST_OUT : PorterDuff.Mode.DST_IN);
        strokeColor = Color.WHITE;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCorner);
        // Returning here leaves all radii and the stroke at zero and the color white.
        if (a == null) return;
        // Each side defaults to rRadius; each corner then defaults to its top or bottom value if
        // that is positive, else its left or right value. With rRadius 8 and rTopRadius 12, the
        // top corners get 12 and the bottom ones 8.
        float baseRadius = a.getDimension(R.styleable.RoundCorner_rRadius, 0f);
        float leftRadius = a.getDimension(R.styleable.RoundCorner_rLeftRadius, baseRadius);
        float rightRadius = a.getDimension(R.styleable.RoundCorner_rRightRadius, baseRadius);
        float topRadius = a.getDimension(R.styleable.RoundCorner_rTopRadius, baseRadius);
        float bottomRadius = a.getDimension(R.styleable.RoundCorner_rBottomRadius, baseRadius);

        topLeftRadius = a.getDimension(R.styleable.RoundCorner_rTopLeftRadius, topRadius > 0 ? topRadius : leftRadius);
        topRightRadius = a.getDimension(R.styleable.RoundCorner_rTopRightRadius, topRadius > 0 ? topRadius : rightRadius);
        bottomLeftRadius = a.getDimension(R.styleable.RoundCorner_rBottomLeftRadius, bottomRadius > 0 ? bottomRadius : leftRadius);
        bottomRightRadius = a.getDimension(R.styleable.RoundCorner_rBottomRightRadius, bottomRadius > 0 ? bottomRadius : rightRadius);

        strokeWidth = a.getDimension(R.styleable.RoundCorner_rStrokeWidth, 0);
        strokeColor = a.getColor(R.styleable.RoundCorner_rStrokeColor, strokeColor);
        // Read from the same attribute as strokeColor, so a color list supplies both its default
        // color and its per-state colors.
        strokeColors = a.getColorStateList(R.styleable.RoundCorner_rStrokeColor);
        newLayer = a.getBoolean(R.styleable.RoundCorner_rNewLayer, false);
        if (newLayer) {
            // Only view groups on API 28 and later are moved to a software layer; other views keep
            // their layer type.
            if (Build.VERSION.SDK_INT >= 28 && (view instanceof ViewGroup)) {
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }

        a.recycle();
    }

    @Override
    public void onSizeChanged(int w, int h) {
        this.width = w;
        this.height = h;
        if (circle) {
            // For an 80 by 120 view every corner becomes 40.
            final float defaultRadius = 1f * Math.min(h, w) / 2;
            topLeftRadius = defaultRadius;
            topRightRadius = defaultRadius;
            bottomLeftRadius = defaultRadius;
            bottomRightRadius = defaultRadius;
        }
        // Content radii shrink by the full stroke width because outerRect is inset by it; a 10 px
        // corner with a 4 px stroke gives 6.
        radii[0] = radii[1] = topLeftRadius - strokeWidth;
        radii[2] = radii[3] = topRightRadius - strokeWidth;
        radii[4] = radii[5] = bottomRightRadius - strokeWidth;
        radii[6] = radii[7] = bottomLeftRadius - strokeWidth;

        // Stroke radii shrink by half the width to follow strokeRect, so the same corner gives 8
        // and the border's inner edge meets the content curve.
        strokeRadii[0] = strokeRadii[1] = topLeftRadius - strokeWidth / 2;
        strokeRadii[2] = strokeRadii[3] = topRightRadius - strokeWidth / 2;
        strokeRadii[4] = strokeRadii[5] = bottomRightRadius - strokeWidth / 2;
        strokeRadii[6] = strokeRadii[7] = bottomLeftRadius - strokeWidth / 2;

        if (outerRect != null) {
            outerRect.set(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth);
        }
        if (strokeRect != null) {
            strokeRect.set(strokeWidth / 2, strokeWidth / 2, w - strokeWidth / 2, h - strokeWidth / 2);
        }
        if (layerRect != null) {
            layerRect.set(0, 0, w, h);
        }
    }

    @Override
    public void preDraw(Canvas canvas) {
        // The layer covers only the content rect unless newLayer is set and the API is above 28,
        // in which case it spans the full view bounds.
        canvas.saveLayer((!newLayer || Build.VERSION.SDK_INT <= 28) ? outerRect : layerRect, null, Canvas.ALL_SAVE_FLAG);
    }

    @Override
    public void setRadius(float radius) {
        // Before init there is no context, so the call is ignored.
        if (context == null) return;
        // The value goes through DensityUtil.dip2px before being stored as the radius.
        final float r = DensityUtil.dip2px(context, radius);
        topLeftRadius = r;
        topRightRadius = r;
        bottomLeftRadius = r;
        bottomRightRadius = r;
        if (view != null) {
            // Rebuilds radii and rects from the stored size; before the first size change that
            // size is 0 by 0.
            onSizeChanged(width, height);
            view.invalidate();
        }
    }

    /**
     * set radius of bottom-left and bottom-right
     */
    @Override
    public void setRadiusBottom(float radius) {
        if (context == null) return;
        float r = DensityUtil.dip2px(context, radius);
        bottomLeftRadius = r;
        bottomRightRadius = r;
        if (view != null) {
            onSizeChanged(width, height);
            view.invalidate();
        }
    }

    @Override
    public void setRadiusBottomLeft(float radius) {
        if (context == null) return;
        // Only this corner changes; the others keep their values.
        bottomLeftRadius = DensityUtil.dip2px(context, radius);
        if (view != null) {
            onSizeChanged(width, height);
            view.invalidate();
        }
    }

    @Override
    public void setRadiusBottomRight(float radius) {
        if (context == null) return;
        bottomRightRadius = DensityUtil.dip2px(context, radius);
        if (view != null) {
            onSizeChanged(width, height);
            view.invalidate();
        }
    }

    /**
     * set radius of left-top and left-bottom
     */
    @Override
    public void setRadiusLeft(float radius) {
        if (context == null) return;
        float r = DensityUtil.dip2px(context, radius);
        topLeftRadius = r;
        bottomLeftRadius = r;
        if (view != null) {
            onSizeChanged(width, height);
            view.invalidate();
        }
    }

    @Override
    public void setRadiusRight(float radius) {
        if (context == null) return;
        float r = DensityUtil.dip2px(context, radius);
        topRightRadius = r;
        bottomRightRadius = r;
        if (view != null) {
            onSizeChanged(width, height);
            view.invalidate();
        }
    }

    /**
     * set radius of left-top and right-top
     */
    @Override
    public void setRadiusTop(float radius) {
        if (context == null) return;
        float r = DensityUtil.dip2px(context, radius);
        topLeftRadius = r;
        topRightRadius = r;
        if (view != null) {
            onSizeChanged(width, height);
            view.invalidate();
        }
    }

    @Override
    public void setRadiusTopLeft(float radius) {
        if (context == null) return;
        topLeftRadius = DensityUtil.dip2px(context, radius);
        if (view != null) {
            onSizeChanged(width, height);
            view.invalidate();
        }
    }

    @Override
    public void setRadiusTopRight(float radius) {
        if (context == null) return;
        topRightRadius = DensityUtil.dip2px(context, radius);
        if (view != null) {
            onSizeChanged(width, height);
            view.invalidate();
        }
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        // Stored as given, without dip2px conversion or a context check.
        this.strokeColor = strokeColor;
        if (view != null) {
            onSizeChanged(width, height);
            view.invalidate();
        }
    }

    @Override
    public void setStrokeWidth(float strokeWidth) {
        if (context == null) return;
        // Changes both insets, so onSizeChanged must rerun to move outerRect, strokeRect and both
        // radius arrays.
        this.strokeWidth = DensityUtil.dip2px(context, strokeWidth);
        if (view != null) {
            onSizeChanged(width, height);
            view.invalidate();
        }
    }
}
