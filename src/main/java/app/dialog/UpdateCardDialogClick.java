/*
 * Click listener for the buttons of a card update dialog, with the action code picking the button.
 * Codes 0 and 1 close the dialog and request camera and storage permissions, each with its own
 * callback that handles the outcome. Code 2 records a tracking event with the share bitmap and
 * closes. Any other code closes the dialog and shares the bitmap through ScanCodeHelper with the
 * activity's wxApi.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import share.ScanCodeHelper;
import app.util.EventTracker;
import app.util.PermissionHelper;

import com.obvetor.changshua.merchants.rennefen.activity.UpdataCardNonQBActivity;

public final class UpdateCardDialogClick implements View.OnClickListener {
    public final UpdataCardNonQBActivity activity;
    public final Dialog dialog;
    public final int action;

    public UpdateCardDialogClick(UpdataCardNonQBActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // 关闭弹窗后申请相机、存储权限
                // Dismissing before the request keeps this dialog from staying over the permission
                // prompt.
                dialog.dismiss();
                // The activity's activity field is cast to FragmentActivity for the permission
                // helper. The three strings are the standard Android permission names.
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new UpdataCardNonQBCardCameraPermissionCallback(activity),
                        "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case 1:
                // 关闭弹窗后申请相机、存储权限并拍照
                dialog.dismiss();
                // This case uses a different callback, carrying type "4". Case 0 uses
                // UpdataCardNonQBCardCameraPermissionCallback with no type.
                PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new UpdataCardNonQBCameraPermissionCallback(activity, "4"),
                        "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case 2:
                // No permission is asked here; the event is logged with the share bitmap under the
                // label "AuthorizationDemo" before the dialog closes.
                EventTracker.track(activity.shareBitmap, "AuthorizationDemo");
                dialog.dismiss();
                break;
            // Every action other than 0, 1 or 2 ends up here and shares the bitmap.
            default:
                // 分享图片
                dialog.dismiss();
                ScanCodeHelper.shareImage(activity.wxApi, activity.shareBitmap, 0);
                break;
        }
    }
}
