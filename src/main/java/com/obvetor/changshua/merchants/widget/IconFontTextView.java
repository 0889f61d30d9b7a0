package com.obvetor.changshua.merchants.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for amounts: shows its text in the app's number font, assets/fonts/DIN Alternate
 * Bold.ttf, as the wallet screens do; bold default font when the asset is missing. The font is
 * loaded once and shared.
 */
public class IconFontTextView extends AppCompatTextView {

    private static final String FONT_PATH = "fonts/DIN Alternate Bold.ttf";
    private static Typeface numberFont;
    private static boolean fontLoaded;

    public IconFontTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context context) {
        Typeface font = numberFont(context);
        setTypeface(font != null ? font : Typeface.DEFAULT_BOLD);
    }

    private static synchronized Typeface numberFont(Context context) {
        if (!fontLoaded) {
            fontLoaded = true;
            try {
                numberFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_PATH);
            } catch (RuntimeException e) {
                numberFont = null;
            }
        }
        return numberFont;
    }
}
