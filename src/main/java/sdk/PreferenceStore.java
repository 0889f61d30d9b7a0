package sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings kept across starts (e.g. whether the privacy agreement was accepted), in
 * the shared preferences file "app_settings".
 */
public final class PreferenceStore {

    private static PreferenceStore instance;

    public final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }
}
