/*
 * Handles a click in a dialog on the standard-card page and picks the branch from the operation
 * value set at construction. Operation 0 closes the dialog and requests camera and storage
 * permissions, passing a callback typed "4". Operation 1 gives the page's template bitmap and a
 * fixed tag to EventTracker.track, then closes. Any other value closes and shares that bitmap.
 */
package ui.click;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util.EventTracker;
import app.util.PermissionHelper;

import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardCardActivtiy;

import share.ScanCodeHelper;

/**
 * 标准卡认证页面弹窗的点击事件监听器。
 */
public final class CardActionClickListener implements View.OnClickListener {
    
    public final RzStandardCardActivtiy activity;
    public final Dialog dialog;
    public final int operation;
    
    public CardActionClickListener(RzStandardCardActivtiy activity, Dialog dialog, int operation) {
        this.operation = operation;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every value other than 0 and 1 takes the default branch.
        switch (this.operation) {
            case 0:
                // 权限申请 - 相机、读写权限
                dialog.dismiss();
                // activity.activity must be a FragmentActivity, or this cast throws.
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new CardCameraPermissionCallback(activity, "4"),
                        "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case 1:
                EventTracker.track(activity.templateBitmap, "AuthorizationDemo");
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                // wxApi and templateBitmap are read from the activity at click time, not when the
                // listener was made.
                ScanCodeHelper.shareImage(activity.wxApi, activity.templateBitmap, 0);
        }
    }
}
