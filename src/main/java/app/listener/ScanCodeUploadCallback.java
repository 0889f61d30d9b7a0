package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpThreedActivtiy;
import app.picker.SmsCodeDialog;

/**
 * Keeps the activity and the message, and declares no SmsCodeDialogListener methods of its own.
 */
public class ScanCodeUploadCallback implements SmsCodeDialog.SmsCodeDialogListener {
    private final ScanCodeUpThreedActivtiy activity;
    private final String message;
    public ScanCodeUploadCallback(ScanCodeUpThreedActivtiy activity, String message) {
        this.activity = activity;
        this.message = message;

    }

}
