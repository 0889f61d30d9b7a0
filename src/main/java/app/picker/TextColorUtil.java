/*
 * Sets a TextView's text color from a color resource id, resolved through the given Context's
 * resources.
 */
package app.picker;

import android.content.Context;
import android.widget.TextView;

public final class TextColorUtil {

    public static void setTextColorById(Context context, int id, TextView textView) {
        textView.setTextColor(context.getResources().getColor(id));
    }

}
