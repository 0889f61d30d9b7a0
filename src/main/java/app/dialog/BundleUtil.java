package app.dialog;

import android.os.Bundle;

import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;

public final class BundleUtil {
    private BundleUtil() {
    }

    /**
     * Writes into the caller's bundle; the return value comes from WbCloudFaceVerifySdk.getInstance().
     */
    public static WbCloudFaceVerifySdk putTwoBooleans(Bundle bundle, String key1, boolean value1, String key2, boolean value2) {
        bundle.putBoolean(key1, value1);
        bundle.putBoolean(key2, value2);
        return WbCloudFaceVerifySdk.getInstance();
    }
}
