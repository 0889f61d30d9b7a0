/*
 * Starts CameraActivity for a photo once permission is granted, passing request code 101 and the
 * caller's type string as extras; a denial, temporary or permanent, does nothing.
 */
package app.dialog;

import android.content.Intent;

import app.permission.PermissionCallback;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandard_1Activity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;

public class BasicStandard1CameraPermissionCallback implements PermissionCallback {
    public final BasicStandard_1Activity activity;
    /**
     * Passed to CameraActivity unchanged as the "type" extra.
     */
    public final String type;

    public BasicStandard1CameraPermissionCallback(BasicStandard_1Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onDeniedForever() {
    }

    @Override
    public void onAllGranted() {
        Intent takePhotoIntent = new Intent(activity, CameraActivity.class);
        // The "code" extra carries the same 101 that is passed as the request code below.
        takePhotoIntent.putExtra("code", 101);
        takePhotoIntent.putExtra("type", type);
        activity.startActivityForResult(takePhotoIntent, 101);
    }

    @Override
    public void onDenied() {
    }
}
