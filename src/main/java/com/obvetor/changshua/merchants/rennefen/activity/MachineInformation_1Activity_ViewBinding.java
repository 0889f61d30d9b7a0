/*
 * Wires MachineInformation_1Activity's inflated layout into the activity's fields and sends clicks
 * on four of those views to its single onViewClicked method, which tells them apart by view id.
 * Every lookup is required, so a missing id or a view of another type throws while the constructor
 * runs. The constructor therefore needs the layout already inflated in source. unbind reverses
 * both steps and may run only once per binding.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class MachineInformation_1Activity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, and a second unbind call then
     * fails its null check.
     */
    public MachineInformation_1Activity target;

    /**
     * Kept so that unbind can detach the click listener even after the matching target field has
     * been nulled.
     */
    public View ivScanView;

    public View tvDefineView;

    public View btnSubmitView;

    public View tvUpdateView;

    public MachineInformation_1Activity_ViewBinding(final MachineInformation_1Activity target, View source) {
        this.target = target;

        View view;
        target.mEdtMachineNum = Utils.findRequiredViewAsType(source, R.id.edt_machine_num, "field 'mEdtMachineNum'", EditText.class);
        // The view is looked up once as a plain View and then cast, so the same instance receives
        // both the typed field and the click listener.
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
        target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
        ivScanView = view;
        // The debouncing listener swallows a rapid repeat tap, so onViewClicked runs once for a
        // quick double click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlConmit = Utils.findRequiredViewAsType(source, R.id.rl_conmit, "field 'mRlConmit'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_define, "field 'mTvDefine' and method 'onViewClicked'");
        target.mTvDefine = Utils.castView(view, R.id.tv_define, "field 'mTvDefine'", TextView.class);
        tvDefineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSnCopy = Utils.findRequiredViewAsType(source, R.id.tv_sn_num_copy, "field 'mTvSnCopy'", TextView.class);
        // This id is read from butterknife.R, while every other view here uses the app's R class.
        target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.ly_snimage = Utils.findRequiredViewAsType(source, R.id.ly_snimage, "field 'ly_snimage'", LinearLayout.class);
        target.sn_image = Utils.findRequiredViewAsType(source, R.id.sn_image, "field 'sn_image'", ImageView.class);
        target.sn_name = Utils.findRequiredViewAsType(source, R.id.sn_name, "field 'sn_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'onViewClicked'");
        target.mTvUpdate = Utils.castView(view, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
        tvUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared before anything else, so a repeated call
        // reaches the IllegalStateException instead of nulling fields twice.
        MachineInformation_1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtMachineNum = null;
        target.mIvScan = null;
        target.mRlConmit = null;
        target.mTvDefine = null;
        target.mBtnSubmit = null;
        target.mTvSnCopy = null;
        target.titlebarView = null;
        target.ly_snimage = null;
        target.sn_image = null;
        target.sn_name = null;
        target.mTvUpdate = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the target activity.
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        tvDefineView.setOnClickListener(null);
        tvDefineView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        tvUpdateView.setOnClickListener(null);
        tvUpdateView = null;
    }
}
