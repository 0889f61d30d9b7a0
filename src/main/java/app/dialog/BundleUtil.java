package app.dialog;

import android.os.Bundle;

public final class BundleUtil {
    private BundleUtil() {
    }

    /**
     * Writes into the caller's bundle; the return value comes from j6.a_2.a().
     */
    public static j6.a_2 putTwoBooleans(Bundle bundle, String key1, boolean value1, String key2, boolean value2) {
        bundle.putBoolean(key1, value1);
        bundle.putBoolean(key2, value2);
        return j6.a_2.a();
    }
}
