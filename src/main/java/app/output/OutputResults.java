/*
 * Base for save results, exposing the saved location as a nullable Uri.
 */
package app.output;

import android.net.Uri;

import androidx.annotation.Nullable;

public abstract class OutputResults {

    @Nullable
    public abstract Uri getUri();
}
