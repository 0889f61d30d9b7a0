/*
 * Confirm-dialog listener for which confirm and cancel do the same thing: each only dismisses the
 * dialog inside the activity's hintDialog.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpUpdataQBActivity;

import app.picker.ConfirmDialog;

/**
 * 扫码对话框点击回调
 */
public class ScanCodeDialogClick implements ConfirmDialog.OnConfirmActionListener {
    public final ScanCodeUpUpdataQBActivity activity;

    public ScanCodeDialogClick(ScanCodeUpUpdataQBActivity activity) {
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
