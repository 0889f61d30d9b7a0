/*
 * Single-click listener that dismisses the basic dialog held by TinyCardQBActivity and leaves the
 * activity itself running.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.TinyCardQBActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class TinyCardDismissClickListener extends BaseActivity.SingleClickListener {

    public final TinyCardQBActivity activity;

    public TinyCardDismissClickListener(TinyCardQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.basicDialog.dismiss();
    }
}
