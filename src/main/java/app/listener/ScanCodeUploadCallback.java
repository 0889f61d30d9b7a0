package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpThreedActivtiy;
import app.picker.SmsCodeDialog;

/**
 * Keeps the activity and the sign number that SmsCodeDialog reads, and declares no
 * SmsCodeDialogListener methods of its own.
 */
public class ScanCodeUploadCallback implements SmsCodeDialog.SmsCodeDialogListener {
    public final ScanCodeUpThreedActivtiy activity;
    public final String signNo;
    public ScanCodeUploadCallback(ScanCodeUpThreedActivtiy activity, String signNo) {
        this.activity = activity;
        this.signNo = signNo;

    }

}
