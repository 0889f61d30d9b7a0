package com.obvetor.changshua.merchants.ui.fragment.qrcodetie;

import android.view.View;

import share.ScanCodeHelper;

/**
 * Buttons of the authorisation-code dialog of ScanCodeUpListFragment. Action 0 (close) only
 * dismisses the dialog; any other value (share) sends the captured code picture to a WeChat chat
 * first and then dismisses it.
 */
public final class ScanCodeUpDialogClickListener implements View.OnClickListener {
    public final ScanCodeUpListFragment fragment;
    public final int action;

    public ScanCodeUpDialogClickListener(ScanCodeUpListFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action != 0) {
            ScanCodeHelper.shareImage(fragment.wxApi, fragment.qrBitmap, 0);
        }
        fragment.dialog.dismiss();
    }
}
