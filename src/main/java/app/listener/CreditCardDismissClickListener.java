/*
 * Closes CreditCardActivtiy's dialog on click and leaves the activities running, unlike the
 * confirm listener.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.CreditCardActivtiy;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class CreditCardDismissClickListener extends BaseActivity.SingleClickListener {
    public final CreditCardActivtiy activity;

    public CreditCardDismissClickListener(CreditCardActivtiy activtiy) {
        this.activity = activtiy;
    }

    @Override
    public void onSingleClick(View view) {
        // activity.dialog must be set before this listener fires.
        activity.dialog.dismiss();
    }
}
