/*
 * Sets up the picker layout for BasicStandardNewtoStandardActivity. It recolors the finish view to
 * color_333333, makes its click call activity.pickerView.returnData(), and makes the cancel view's
 * click call activity.pickerView.dismiss().
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.obvetor.linkage.merchants.R;

/**
 * 自定义布局
 */
public class BasicStandardNewToStandardLayoutListener implements CustomListener {

    public final BasicStandardNewtoStandardActivity activity;

    public BasicStandardNewToStandardLayoutListener(final BasicStandardNewtoStandardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        TextView  finish = (TextView) v.findViewById(R.id.tv_finish);
        finish.setTextColor(activity.getResources().getColor(R.color.color_333333));
        // v is the inflated custom layout. If either id is missing there, the lookup returns null
        // and the next calls throw.
        final TextView tvCancel = v.findViewById(R.id.iv_cancel);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.pickerView.returnData();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler reads the activity field when it runs, so a pickerView set after
                // customLayout is still the one used.
                activity.pickerView.dismiss();
            }
        });
    }


}
