package app.permission;

/**
 * Outcome of a runtime permission request made through app.util.PermissionHelper; exactly one
 * method is called, once every requested permission has an answer.
 */
public interface PermissionCallback {

    /** Every requested permission was granted. */
    void onAllGranted();

    /** Some permission was refused, and the system may still ask for it again. */
    void onDenied();

    /** Some permission was refused for good ("don't ask again"); only the settings page can grant it. */
    void onDeniedForever();
}
