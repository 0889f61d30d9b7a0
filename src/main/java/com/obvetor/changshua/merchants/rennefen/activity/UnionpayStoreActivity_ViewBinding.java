/*
 * Wires the store-info screen's views into the fields of a UnionpayStoreActivity and sends taps on
 * the update row to its onClick. The constructor must run once, on the inflated layout, before the
 * activity reads those fields. Each lookup is required, so a layout that lacks one of these ids
 * fails during construction instead of leaving a null field. unbind reverses the work and may run
 * only once.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class UnionpayStoreActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind clears it, and a null here is how unbind tells
     * that the bindings were already removed.
     */
    public UnionpayStoreActivity target;

    /**
     * Kept only so unbind can detach the click listener from the update row, which has no field of
     * its own on the activity.
     */
    public View updateView;

    public UnionpayStoreActivity_ViewBinding(final UnionpayStoreActivity target, View source) {
        this.target = target;

        View view;
        // The title bar's id comes from the library's R class, not the app's, so the layout must
        // use that id for its title view.
        target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.mer_name = Utils.findRequiredViewAsType(source, R.id.mer_name, "field 'mer_name'", TextView.class);
        target.mer_num = Utils.findRequiredViewAsType(source, R.id.mer_num, "field 'mer_num'", TextView.class);
        target.tv_unionpayStatus = Utils.findRequiredViewAsType(source, R.id.tv_unionpayStatus, "field 'tv_unionpayStatus'", TextView.class);
        target.tv_posMsg = Utils.findRequiredViewAsType(source, R.id.tv_posMsg, "field 'tv_posMsg'", TextView.class);
        target.tv_licenseNm = Utils.findRequiredViewAsType(source, R.id.tv_licenseNm, "field 'tv_licenseNm'", TextView.class);
        target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
        target.tv_licenseNo = Utils.findRequiredViewAsType(source, R.id.tv_licenseNo, "field 'tv_licenseNo'", TextView.class);
        target.tv_operNo = Utils.findRequiredViewAsType(source, R.id.tv_operNo, "field 'tv_operNo'", TextView.class);
        target.tv_legalName = Utils.findRequiredViewAsType(source, R.id.tv_legalName, "field 'tv_legalName'", TextView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        target.ly_UnionPay = Utils.findRequiredViewAsType(source, R.id.ly_UnionPay, "field 'ly_UnionPay'", LinearLayout.class);
        target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_update, "method 'onClick'");
        updateView = view;
        // DebouncingOnClickListener ignores further taps until the main thread has cycled once
        // after the first, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UnionpayStoreActivity target = this.target;
        // A second call fails here and does not touch an activity that is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.mer_name = null;
        target.mer_num = null;
        target.tv_unionpayStatus = null;
        target.tv_posMsg = null;
        target.tv_licenseNm = null;
        target.tv_createTime = null;
        target.tv_licenseNo = null;
        target.tv_operNo = null;
        target.tv_legalName = null;
        target.noDataLin = null;
        target.ly_UnionPay = null;
        target.tv_update = null;

        // Removing the listener drops the anonymous class's hold on the activity, so the row no
        // longer reaches it.
        updateView.setOnClickListener(null);
        updateView = null;
    }
}
