/*
 * Connects TransactionScreeningQBActivity's annotated fields to views under a given root and
 * routes their clicks to its onClick. The constructor looks up each view by id and casts it to the
 * field's type. It wraps every clickable view in a DebouncingOnClickListener that forwards to
 * target.onClick, and keeps those views in the view* fields. unbind reverses this by clearing the
 * target's fields and removing each stored listener. A second unbind throws because target is
 * already null.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class TransactionScreeningQBActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public TransactionScreeningQBActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners. Submit and reset have no
     * field on the target, so these are the only references to them here.
     */
    public View viewTimeData1;
    public View viewTimeData2;
    public View viewTimeData3;
    public View viewTimeData4;
    public View viewSubmit;
    public View viewReset;
    public View viewTimeRel;

    public TransactionScreeningQBActivity_ViewBinding(final TransactionScreeningQBActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has another type. The
        // error message uses the description string to name the field.
        target.payTv1 = Utils.findRequiredViewAsType(source, R.id.payTv1, "field 'payTv1'", CheckBox.class);
        target.payTv2 = Utils.findRequiredViewAsType(source, R.id.payTv2, "field 'payTv2'", CheckBox.class);
        target.payTv3 = Utils.findRequiredViewAsType(source, R.id.payTv3, "field 'payTv3'", CheckBox.class);
        target.payTv4 = Utils.findRequiredViewAsType(source, R.id.payTv4, "field 'payTv4'", CheckBox.class);
        target.settleType1 = Utils.findRequiredViewAsType(source, R.id.settleType1, "field 'settleType1'", CheckBox.class);
        target.settleType2 = Utils.findRequiredViewAsType(source, R.id.settleType2, "field 'settleType2'", CheckBox.class);
        target.settleType3 = Utils.findRequiredViewAsType(source, R.id.settleType3, "field 'settleType3'", CheckBox.class);
        target.settleType4 = Utils.findRequiredViewAsType(source, R.id.settleType4, "field 'settleType4'", CheckBox.class);
        target.settleType5 = Utils.findRequiredViewAsType(source, R.id.settleType5, "field 'settleType5'", CheckBox.class);
        target.settleType6 = Utils.findRequiredViewAsType(source, R.id.settleType6, "field 'settleType6'", CheckBox.class);
        // Views that are both fields and click targets are found once and then cast, so the same
        // instance gets both the listener and the field.
        view = Utils.findRequiredView(source, R.id.timeData1, "field 'timeData1' and method 'onClick'");
        target.timeData1 = Utils.castView(view, R.id.timeData1, "field 'timeData1'", TextView.class);
        viewTimeData1 = view;
        // The debouncing listener drops a second click that arrives before clicks are re-enabled
        // on the main thread, so one tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.timeData2, "field 'timeData2' and method 'onClick'");
        target.timeData2 = Utils.castView(view, R.id.timeData2, "field 'timeData2'", TextView.class);
        viewTimeData2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.timeData3, "field 'timeData3' and method 'onClick'");
        target.timeData3 = Utils.castView(view, R.id.timeData3, "field 'timeData3'", TextView.class);
        viewTimeData3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.timeData4, "field 'timeData4' and method 'onClick'");
        target.timeData4 = Utils.castView(view, R.id.timeData4, "field 'timeData4'", TextView.class);
        viewTimeData4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTimeTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.timeRel, "field 'timeRel' and method 'onClick'");
        target.timeRel = Utils.castView(view, R.id.timeRel, "field 'timeRel'", RelativeLayout.class);
        viewTimeRel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // Submit and reset are only click targets, so the description names the method alone.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
        viewReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TransactionScreeningQBActivity target = this.target;
        // Guards against unbinding twice. target is nulled before the fields are cleared, so the
        // check trips on the next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding on to views after unbinding.
        target.payTv1 = null;
        target.payTv2 = null;
        target.payTv3 = null;
        target.payTv4 = null;
        target.settleType1 = null;
        target.settleType2 = null;
        target.settleType3 = null;
        target.settleType4 = null;
        target.settleType5 = null;
        target.settleType6 = null;
        target.timeData1 = null;
        target.timeData2 = null;
        target.timeData3 = null;
        target.timeData4 = null;
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.timeRel = null;
        target.titlebarView = null;

        // Listeners are removed because each anonymous listener holds a reference to target.
        viewTimeData1.setOnClickListener(null);
        viewTimeData1 = null;
        viewTimeData2.setOnClickListener(null);
        viewTimeData2 = null;
        viewTimeData3.setOnClickListener(null);
        viewTimeData3 = null;
        viewTimeData4.setOnClickListener(null);
        viewTimeData4 = null;
        viewTimeRel.setOnClickListener(null);
        viewTimeRel = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewReset.setOnClickListener(null);
        viewReset = null;
    }
}
