/*
 * Implements ThreeLevelLinkageDialog's linkage callback while holding a reference to the
 * ScanCodeUpFirstActivity it was built with.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpFirstActivity;

import app.picker.ThreeLevelLinkageDialog;

public class ScanCodeUpFirstCallback implements ThreeLevelLinkageDialog.LinkageCallback {

    public final ScanCodeUpFirstActivity activity;

    public ScanCodeUpFirstCallback(ScanCodeUpFirstActivity activity) {
        this.activity = activity;
    }
}
