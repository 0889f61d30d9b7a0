/*
 * Wraps a context with the materialThemeOverlay theme found in the view's attributes or default
 * style, then applies any android:theme or theme attribute on top with force set, so that theme
 * wins over the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayHelper {

    public static final int[] overlayAttrs = new int[] {R.attr.materialThemeOverlay};
    public static final int[] themeAttrs = new int[] {android.R.attr.theme, R.attr.theme};

    public static Context wrapContext(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {

        final Context originalContext = context;

        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayResId = a.getResourceId(0, 0);

        a.recycle();

        // A context that already is a ContextThemeWrapper with this theme is returned as is, so
        // the same overlay is not stacked twice.
        final boolean isAlreadyThemedContext = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResId;

        if (themeOverlayResId != 0 && !isAlreadyThemedContext) {
            context = new ContextThemeWrapper(context, themeOverlayResId);
            // Apply the theme given by android:theme or theme on top of the overlay.
            a = originalContext.obtainStyledAttributes(attrs, themeAttrs);
            int theme = a.getResourceId(0, 0);
            // android:theme at index 0 is read first; the theme attribute at index 1 is used only
            // when the first is unset.
            if (theme == 0) {
                theme = a.getResourceId(1, 0);
            }
            a.recycle();

            if (theme != 0) {
                context.getTheme().applyStyle(theme, true);
            }
        }

        return context;
    }
}
