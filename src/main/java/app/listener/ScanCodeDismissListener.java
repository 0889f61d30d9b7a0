package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpFirstActivity;

import app.picker.ConfirmDialog;

/**
 * Dismiss the scan-code tip dialog when confirm or cancel is pressed (used by both confirm and cancel actions).
 */
public class ScanCodeDismissListener implements ConfirmDialog.OnConfirmActionListener {

    /**
     * hintDialog must be non-null when either button fires, since both paths dismiss it directly.
     */
    public final ScanCodeUpFirstActivity activity;

    public ScanCodeDismissListener(ScanCodeUpFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View view) {
        activity.hintDialog.dialog.dismiss();
    }

    /**
     * Cancel does exactly the same as confirm: it only closes the tip.
     */
    @Override
    public void onCancel(View view) {
        activity.hintDialog.dialog.dismiss();
    }
}
