/*
 * Sets up the custom layout of a BasicStandardActivity's options picker. The finish view gets
 * color_333333 text and a click that calls returnData() on activity.optionsPicker. The cancel
 * view's click calls dismiss() on it.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.obvetor.linkage.merchants.R;

public class BasicStandardLayoutListener implements CustomListener {
    public final BasicStandardActivity activity;

    public BasicStandardLayoutListener(final BasicStandardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        TextView  finish = (TextView) v.findViewById(R.id.tv_finish);
        finish.setTextColor(activity.getResources().getColor(R.color.color_333333));
        // Both ids must exist in v. findViewById returns null for a missing id, and the calls on
        // it would then throw.
        final TextView tvCancel = v.findViewById(R.id.iv_cancel);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // optionsPicker is read when the click happens, so it must be assigned by the time
                // the user taps.
                activity.optionsPicker.returnData();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.optionsPicker.dismiss();
            }
        });
    }
}
