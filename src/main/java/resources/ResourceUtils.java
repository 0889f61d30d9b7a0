package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Reads app resources. */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** The colour of the colour resource id. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Resource reads that work on every Android version. */
    public static final class Compat {

        private Compat() {
        }

        /** The drawable of the drawable or mipmap resource id. */
        public static Drawable getDrawable(Context context, int drawableRes) {
            return ContextCompat.getDrawable(context, drawableRes);
        }
    }
}
