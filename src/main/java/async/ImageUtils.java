/*
 * Static helpers that convert dp to pixels using the display density and encode a bitmap as a
 * Base64 JPEG string.
 */
package async;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;

public class ImageUtils {
    /**
     * convert Dp to px
     *
     * @param dp convert value
     * @return px value
     */
    public static int dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) ((dp * metrics.density) + 0.5f);
    }
    /**
     * bitmap to base64
     */
    public static String encodeBitmapToBase64(android.graphics.Bitmap bitmap) {
        // Stays null when the bitmap is null or recycled, or when compression or encoding throws.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, baos);

                // Closing a ByteArrayOutputStream leaves its buffer intact, so toByteArray still
                // returns the compressed bytes afterwards.
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // NO_WRAP puts the whole encoding on one line with no line breaks.
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
