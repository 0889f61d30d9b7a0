/*
 * Receives the outcome of a video save: results on success, or an error code with an optional
 * message and cause.
 */
package app.output;

public interface OnVideoSavedListener {
    void onVideoSaved(OutputResults output);

    void onError(int error, @androidx.annotation.Nullable String message, @androidx.annotation.Nullable Throwable throwable);
}
