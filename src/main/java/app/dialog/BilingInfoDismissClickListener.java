/*
 * Single-click listener that dismisses the exit dialog held by BilingInformation_1Activtiy.
 * Because it extends BaseActivity.SingleClickListener, its work sits in onSingleClick.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.BilingInformation_1Activtiy;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class BilingInfoDismissClickListener extends BaseActivity.SingleClickListener {
    public final BilingInformation_1Activtiy activity;

    public BilingInfoDismissClickListener(BilingInformation_1Activtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.exitDialog.dismiss();
    }
}
