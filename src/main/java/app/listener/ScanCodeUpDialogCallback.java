/*
 * Confirm and cancel on the scan-code tip dialog do the same thing: each dismisses the activity's
 * tipDialog and takes no other action, so which button is pressed makes no difference.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpUpdataActivity;

import app.picker.ConfirmDialog;

/**
 * 扫码上件取消/确定按钮点击
 */
public class ScanCodeUpDialogCallback implements ConfirmDialog.OnConfirmActionListener {
    public final ScanCodeUpUpdataActivity activity;

    public ScanCodeUpDialogCallback(ScanCodeUpUpdataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View view) {
        activity.tipDialog.dialog.dismiss();
    }

    @Override
    public void onCancel(View view) {
        activity.tipDialog.dialog.dismiss();
    }
}
