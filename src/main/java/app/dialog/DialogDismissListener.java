/*
 * Click listener that closes a VerifyDialog; type only picks a switch branch, and every branch,
 * including default for any value outside 0 to 4, calls dismiss, so the result never depends on
 * type.
 */
package app.dialog;

import android.view.View;

import app.picker.VerifyDialog;

/**
 * 对话框关闭通用监听器，各类型均关闭对话框
 */
public final class DialogDismissListener implements View.OnClickListener {
    private final VerifyDialog dialog;
    private final int type;

    /**
     * The dialog must be non-null, because onClick calls dismiss on it in every case.
     */
    public DialogDismissListener(VerifyDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: // BasicData_1Activity
                dialog.dismiss();
                break;
            case 1: // BasicDataActivity
                dialog.dismiss();
                break;
            case 2: // IdentityCardActivity
                dialog.dismiss();
                break;
            case 3: // IdentityCardStandardActivity
                dialog.dismiss();
                break;
            case 4: // UpdateVerifiedActivity
                dialog.dismiss();
                break;
            default: // VerifiedActivity
                dialog.dismiss();
                break;
        }
    }
}
