package util;

import android.content.Context;
import android.util.TypedValue;

/** dp to pixels for the rounded views' radii and strokes. */
public class LoaderBase {

    /** The given dp value in pixels of this screen (not rounded). */
    public static float dipToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
