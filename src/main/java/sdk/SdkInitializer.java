package sdk;

import android.content.Context;

/**
 * Sets up the context the outside SDKs (push, liveness) work with. Runs only once the privacy
 * agreement is accepted, before push registration.
 */
public final class SdkInitializer {

    public static Context appContext;

    private SdkInitializer() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
