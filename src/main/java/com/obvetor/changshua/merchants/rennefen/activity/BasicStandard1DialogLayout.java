/*
 * Wires the picker's custom layout to BasicStandard_1Activity's pvCustomOptions picker. The finish
 * view is recolored and commits the selection through returnData, while the cancel view dismisses
 * the picker without returning any data.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.obvetor.linkage.merchants.R;

/**
 * Custom layout for activity.pvCustomOptions. The layout must contain tv_finish and iv_cancel, and
 * both must be TextViews.
 */
public class BasicStandard1DialogLayout implements CustomListener {
    public final BasicStandard_1Activity activity;

    public BasicStandard1DialogLayout(BasicStandard_1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        // pvCustomOptions is read only inside the click handlers, so it must be assigned on the
        // activity before the user taps either view.
        TextView tvFinish = v.findViewById(R.id.tv_finish);
        TextView ivCancel = v.findViewById(R.id.iv_cancel);
        // Only the finish label is recolored; the cancel view keeps the color from its layout.
        tvFinish.setTextColor(activity.getResources().getColor(R.color.color_333333));
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.pvCustomOptions.returnData();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.pvCustomOptions.dismiss();
            }
        });
    }
}
