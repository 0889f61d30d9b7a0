/*
 * Stand-in for FaceVerifyActivity (com.tencent.cloud.huiyansdkface.facelight.ui, Tencent cloud
 * face-verify SDK), a plain stand-in for the SDK's verification page, written from the tree's
 * callers (its permission-dialog listener). Kept letters: b the permission dialog on screen,
 * d(activity) asks for the permissions again, f(activity) opens the app's settings,
 * e(permissions, results) ends the page after permissions were refused. The app never starts this
 * page; no verification runs here.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

public class FaceVerifyActivity extends Activity {

    private static final int REQUEST_PERMISSIONS = 1024;
    private static final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    public Dialog b;

    /** Asks for the camera and microphone again. */
    public static void d(FaceVerifyActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(PERMISSIONS, REQUEST_PERMISSIONS);
        }
    }

    /** Opens this app's settings so the user can allow the permissions there. */
    public static void f(FaceVerifyActivity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** The permissions were refused: the page ends. */
    public void e(String[] permissions, int[] grantResults) {
        Log.w("FaceVerifyActivity", "permissions refused");
        finish();
    }
}
