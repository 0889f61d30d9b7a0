/*
 * Binds the card-records activity's title bar, empty-state view, refresh layout, list and time
 * label, and clears them on unbind. Only the time label gets a debounced click listener, which
 * forwards to the activity's onClick. The ids are mixed: the title and time come from
 * butterknife.R, and the other views from the app's R class.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class UpdataCardRecordsActivity_ViewBinding implements Unbinder {
    public UpdataCardRecordsActivity target;

    /**
     * The time label's view is kept here so unbind() can detach its click listener.
     */
    public View timeView;

    /**
     * Every lookup is required, so a missing or mistyped view throws while binding.
     */
    public UpdataCardRecordsActivity_ViewBinding(final UpdataCardRecordsActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onClick'");
        target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdataCardRecordsActivity target = this.target;
        // Calling unbind() a second time throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.noDataLin = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.time = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        timeView.setOnClickListener(null);
        timeView = null;
    }
}
