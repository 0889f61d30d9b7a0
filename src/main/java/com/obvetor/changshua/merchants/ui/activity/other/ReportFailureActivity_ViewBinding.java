/*
 * Assigns ReportFailureActivity's view fields from the root view and forwards taps on btn_next to
 * the activity's OnClick. unbind clears the fields and detaches that listener. The button view is
 * kept in clickView so unbind can still reach it after the activity's field is nulled. A second
 * unbind throws, because target is already null.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ReportFailureActivity_ViewBinding implements Unbinder {
    public ReportFailureActivity target;

    public View clickView;

    public ReportFailureActivity_ViewBinding(final ReportFailureActivity target, View source) {
        this.target = target;

        View view;
        // The title id comes from the imported butterknife.R; the other ids are qualified with the
        // app's R.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.unionpayName = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.unionpayName, "field 'unionpayName'", TextView.class);
        target.unionpayPop = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.unionpayPop, "field 'unionpayPop'", TextView.class);
        target.unionpayCard = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.unionpayCard, "field 'unionpayCard'", TextView.class);
        // The view is looked up once and then cast to Button separately, so the same object serves
        // both as the field and as the click target.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next' and method 'OnClick'");
        target.btn_next = Utils.castView(view, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next'", Button.class);
        clickView = view;
        // ButterKnife's debouncing listener drops rapid repeat taps before calling OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReportFailureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind hit the exception above.
        this.target = null;

        target.titlebarView = null;
        target.tv_remark = null;
        target.unionpayName = null;
        target.unionpayPop = null;
        target.unionpayCard = null;
        target.btn_next = null;

        // Detaching the listener releases the anonymous class's reference to the activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
