/*
 * Single-click handler that closes the thawing-request screen's preview dialog; previewDialog must
 * be set before a click, or dismiss throws NullPointerException.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.RequestingThawingActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class RequestingDismissClickListener extends BaseActivity.SingleClickListener {
    public final RequestingThawingActivity activity;

    public RequestingDismissClickListener(RequestingThawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.previewDialog.dismiss();
    }
}
