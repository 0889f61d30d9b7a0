/*
 * Builds a title bar entirely in code as three children of a RelativeLayout: the back image pinned
 * left, the centred title and the right text pinned right. All three constructors funnel into the
 * three-argument one, which adds the children, copies an android:text attribute into the title,
 * and wires both button clicks to the onViewClick field. That field is read at click time, so
 * setOnViewClick may be called before or after the bar is shown. setTitleColor also recolours the
 * built-in arrow, but only while the back button still shows it.
 */
package com.obvetor.changshua.merchants.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of the screens: a back button on the left, the title in the middle and an optional
 * text button on the right. Clicks on the left and right buttons go to the {@link onViewClick}
 * set with {@link #setOnViewClick}. The views are built in code; a layout may give the first
 * title with android:text.
 */
public class TitlebarView extends RelativeLayout {

    /** Callback of the title bar's two buttons. */
    public interface onViewClick {
        void leftClick();

        void rightClick();
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final ImageView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private onViewClick onViewClick;

    public TitlebarView(Context context) {
        this(context, null);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitlebarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Matches the 48dp buttons so the bar is never shorter than its touch targets, even when
        // the parent wraps content.
        setMinimumHeight(dp(48));

        leftView = new ImageView(context);
        leftView.setScaleType(ImageView.ScaleType.CENTER);
        // The arrow's intrinsic size is ten times its stroke, for example at density 2 a 4px
        // stroke gives 40px, which ScaleType.CENTER draws unscaled inside the 96px button.
        leftView.setImageDrawable(new BackArrowDrawable(Color.parseColor("#1D2129"), dp(2)));
        leftView.setContentDescription("back");
        LayoutParams leftParams = new LayoutParams(dp(48), dp(48));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftView, leftParams);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(Color.parseColor("#1D2129"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // The 56dp side margins keep the centred title clear of the 48dp back button, so a long
        // title ellipsizes instead of running under it.
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        addView(titleView, titleParams);

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER);
        rightView.setSingleLine(true);
        rightView.setPadding(dp(12), 0, dp(12), 0);
        rightView.setTextColor(Color.parseColor("#1D2129"));
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightView, rightParams);

        if (attrs != null) {
            // A resource reference such as @string/x yields its id here; a literal value returns
            // the default 0 and falls through to the raw string. No android:text at all leaves the
            // title empty.
            int textRes = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            if (textRes != 0) {
                titleView.setText(textRes);
            } else {
                String text = attrs.getAttributeValue(ANDROID_NS, "text");
                if (text != null) {
                    titleView.setText(text);
                }
            }
        }

        // Both listeners look up onViewClick on every click, so a null callback makes clicks do
        // nothing rather than fail.
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClick != null) {
                    onViewClick.leftClick();
                }
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClick != null) {
                    onViewClick.rightClick();
                }
            }
        });
    }

    public void setOnViewClick(onViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /** Title text size in sp. */
    public void setTitleSize(float sp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /**
     * Once setLeftDrawable has replaced the icon, the instanceof test fails and only the title
     * text changes. So calling setLeftDrawable after setTitleColor keeps the new icon's own
     * colours.
     */
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
        Drawable drawable = leftView.getDrawable();
        if (drawable instanceof BackArrowDrawable) {
            ((BackArrowDrawable) drawable).setColor(color);
        }
    }

    /** Icon of the back button, a drawable or mipmap resource id. */
    public void setLeftDrawable(int resId) {
        leftView.setImageResource(resId);
    }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }

    public CharSequence getRightText() {
        return rightView.getText();
    }

    /** Right button text size in sp. */
    public void setRightTextSize(float sp) {
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setRightTextColor(int color) {
        rightView.setTextColor(color);
    }

    public ImageView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }

    /**
     * Rounds to whole pixels, for example at density 2.625: 48dp gives 126px and 2dp gives 5.25,
     * rounded to 5.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** The default back icon: a left-pointing chevron drawn with a stroke. */
    private static final class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int size;

        BackArrowDrawable(int color, int strokeWidth) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // The stroke width already comes in pixels, so the intrinsic size scales with density
            // along with it.
            size = strokeWidth * 10;
        }

        void setColor(int color) {
            paint.setColor(color);
            invalidateSelf();
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void draw(Canvas canvas) {
            // Draws from the current bounds, not the intrinsic size, so the chevron stretches with
            // whatever bounds the ImageView assigns.
            float w = getBounds().width();
            float h = getBounds().height();
            float left = getBounds().left;
            float top = getBounds().top;
            // The one Path object is reused, so it must be reset or each draw would append a new
            // chevron to the old one.
            path.reset();
            // The points are taken as fractions of the bounds, for example 40x40 bounds at the
            // origin give (26,8), (14,20) and (26,32).
            path.moveTo(left + w * 0.65f, top + h * 0.2f);
            path.lineTo(left + w * 0.35f, top + h * 0.5f);
            path.lineTo(left + w * 0.65f, top + h * 0.8f);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            // Paint.setColor also sets the alpha, so a later setColor replaces the alpha set here
            // with the colour's own.
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT, because only the stroke's pixels are painted and the rest of the bounds
            // stays transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
