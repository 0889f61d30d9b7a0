/*
 * Confirm button of CreditCardActivtiy's dialog: it closes the dialog, then calls
 * ActivityStack.finishAll.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.CreditCardActivtiy;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.lifecycle.ActivityStack;

public class CreditCardConfirmClickListener extends BaseActivity.SingleClickListener {
    public final CreditCardActivtiy activity;

    public CreditCardConfirmClickListener(CreditCardActivtiy activtiy) {
        this.activity = activtiy;
    }

    @Override
    public void onSingleClick(View view) {
        activity.dialog.dismiss();
        // The dialog is dismissed first so it is not left attached to the window of an activity
        // that is finishing.
        ActivityStack.finishAll();
    }
}
