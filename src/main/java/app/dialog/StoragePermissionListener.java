/*
 * Permission callback for the camera flow: when all are granted it opens CameraActivity for a
 * result, and on denial it asks the user to enable camera and storage in settings.
 */
package app.dialog;

import android.content.Intent;

import app.permission.PermissionCallback;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBReject_2Activity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;

public class StoragePermissionListener implements PermissionCallback {
    private final BasicStandardQBReject_2Activity activity;
    private final String type;
    
    public StoragePermissionListener(BasicStandardQBReject_2Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }
    
    @Override
    public void onAllGranted() {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("code", 101);
        intent.putExtra("type", type);
        // Request code 101 matches the code extra so the activity's result handler can tell this
        // capture apart.
        activity.startActivityForResult(intent, 101);
    }
    
    @Override
    public void onDenied() {
        activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }
    
    @Override
    public void onDeniedForever() {
    }
}
