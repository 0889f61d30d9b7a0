/*
 * Binds the views of the transaction screening layout into the activity's fields and sends their
 * clicks to its one onClick method. The constructor looks up each required view in the source view
 * and casts it to the field's widget type. Each clickable view gets a debouncing listener, and
 * this binding keeps that view in one of its own fields. unbind may run only once, after
 * construction. It clears the activity's view fields and removes every listener added here.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class TransactionScreeningActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    public TransactionScreeningActivity target;

    /**
     * Views that got click listeners, kept so unbind can remove those listeners. Submit and reset
     * are held only here, because the activity has no fields for them.
     */
    public View viewTimeData1;
    public View viewTimeData2;
    public View viewTimeData3;
    public View viewTimeData4;
    public View viewTimeRel;
    public View viewSubmit;
    public View viewReset;

    public TransactionScreeningActivity_ViewBinding(final TransactionScreeningActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found once without a type, then cast for the field,
        // given its listener and stored.
        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // missing from the layout. A layout without any of these ten check boxes therefore fails
        // while binding, not later with a null field.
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
        // Found without a type first, so the same View reference serves the field cast, the
        // listener and the stored copy.
        view = Utils.findRequiredView(source, R.id.timeData1, "field 'timeData1' and method 'onClick'");
        target.timeData1 = Utils.castView(view, R.id.timeData1, "field 'timeData1'", TextView.class);
        viewTimeData1 = view;
        // The debouncing listener ignores a click that comes before it re-enables itself, so a
        // quick double tap reaches onClick once. All listeners here call the same onClick, so that
        // method must tell views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.timeData2, "field 'timeData2' and method 'onClick'");
        target.timeData2 = Utils.castView(view, R.id.timeData2, "field 'timeData2'", TextView.class);
        viewTimeData2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.timeData3, "field 'timeData3' and method 'onClick'");
        target.timeData3 = Utils.castView(view, R.id.timeData3, "field 'timeData3'", TextView.class);
        viewTimeData3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.timeData4, "field 'timeData4' and method 'onClick'");
        target.timeData4 = Utils.castView(view, R.id.timeData4, "field 'timeData4'", TextView.class);
        viewTimeData4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Field names differ from the layout ids here: startTimeTv reads startTime and endTimeTv
        // reads endTime.
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTimeTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.timeRel, "field 'timeRel' and method 'onClick'");
        target.timeRel = Utils.castView(view, R.id.timeRel, "field 'timeRel'", RelativeLayout.class);
        viewTimeRel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The title bar id is read from the butterknife R class, not from the app's R class used
        // for the other views.
        target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
        // Submit and reset are bound only for clicks and have no activity field.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
        viewReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TransactionScreeningActivity target = this.target;
        // A second call finds target already null and fails here, before it touches views that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field the constructor filled is reset, so the activity no longer holds the
        // views through them.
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

        // Removing a listener drops the anonymous object that holds the activity as target from a
        // view that may outlive it.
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
