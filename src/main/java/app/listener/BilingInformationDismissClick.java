/*
 * Click handler that only dismisses the basicDialog of the given BilingInformationActivtiy,
 * leaving the activity stack untouched, unlike the confirm handler.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.BilingInformationActivtiy;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class BilingInformationDismissClick extends BaseActivity.SingleClickListener {
    private final BilingInformationActivtiy activity;
    public BilingInformationDismissClick(BilingInformationActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        // basicDialog is read at click time and must be set by then.
        activity.basicDialog.dismiss();
    }
}
