/*
 * Sets up the custom layout that BasicStandardNewActivity's picker inflates. Tapping the finish
 * view, which has color_333333 text, calls activity.pickerView.returnData(). Tapping the cancel
 * view calls activity.pickerView.dismiss().
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.obvetor.linkage.merchants.R;

/**
 * 自定义布局
 */

public class BasicStandardNewLayoutListener implements CustomListener {
    public final BasicStandardNewActivity activity;

    public BasicStandardNewLayoutListener(final BasicStandardNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        TextView  finish = (TextView) v.findViewById(R.id.tv_finish);
        finish.setTextColor(activity.getResources().getColor(R.color.color_333333));
        // tv_finish and iv_cancel must both be in v. A null result from findViewById would make
        // the following calls throw.
        final TextView tvCancel = v.findViewById(R.id.iv_cancel);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activity.pickerView is looked up at click time, so it must be non-null when the
                // tap happens.
                activity.pickerView.returnData();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.pickerView.dismiss();
            }
        });
    }

}
