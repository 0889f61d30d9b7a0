/*
 * Confirm and cancel both just dismiss the hint dialog's inner dialog on the scan code screen.
 * Either button closes it with no other effect.
 */
package app.dialog;

import android.view.View;

import app.picker.ConfirmDialog;

import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpFirstQBActivity;

public class DialogDismissCallback implements ConfirmDialog.OnConfirmActionListener {
    public final ScanCodeUpFirstQBActivity activity;

    public DialogDismissCallback(ScanCodeUpFirstQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View v) {
        activity.hintDialog.dialog.dismiss();
    }

    @Override
    public void onCancel(View v) {
        activity.hintDialog.dialog.dismiss();
    }
}
