/*
 * Looks up a view by id through the activity window's decor view, returning null when no view has
 * that id.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

public final class ViewUtils {
    public static View findViewById(Activity activity, int viewId) {
        return activity.getWindow().getDecorView().findViewById(viewId);
    }
}
