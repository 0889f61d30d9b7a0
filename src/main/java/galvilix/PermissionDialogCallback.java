/*
 * Button callback for a TipDialog shown by FaceVerifyActivity. Each button first dismisses the
 * Dialog held in b if there is one, then hands control back to the activity. a() picks the static
 * d or f by the showRationale flag fixed at construction. b() logs a warning and passes the stored
 * permissions and requestCodes arrays to e.
 */
package galvilix;

import android.app.Dialog;

import com.tencent.cloud.huiyansdkface.facelight.ui.FaceVerifyActivity;
import com.tencent.cloud.huiyansdkface.facelight.ui.widget.TipDialog;

import app.util.Logger;

public class PermissionDialogCallback implements TipDialog.OnButtonClickListener {
    public final FaceVerifyActivity activity;
    /**
     * Both arrays are stored by reference, so e receives the same instances the caller passed in.
     */
    public final int[] requestCodes;
    public final String[] permissions;
    public final boolean showRationale;

    public PermissionDialogCallback(FaceVerifyActivity faceVerifyActivity, boolean showRationale, String[] permissions, int[] requestCodes){
        this.activity = faceVerifyActivity;
        this.showRationale = showRationale;
        this.permissions = permissions;
        this.requestCodes = requestCodes;
    }

    // 关闭对话框，再按 showRationale 交给 FaceVerifyActivity 处理
    @Override
    public void a() {
        // Dismiss is skipped when no dialog is held in b.
        Dialog dialog = activity.b;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (showRationale) {
            FaceVerifyActivity.d(activity);
        } else {
            FaceVerifyActivity.f(activity);
        }
    }

    // 用户未开启权限：关闭对话框并交回权限结果
    @Override
    public void b() {
        Logger.warn("FaceVerifyActivity", "user didnt open permissions!");
        Dialog dialog = activity.b;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.e(permissions, requestCodes);
    }
}
