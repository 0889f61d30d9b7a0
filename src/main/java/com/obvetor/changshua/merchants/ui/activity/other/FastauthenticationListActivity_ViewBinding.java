/*
 * Connects the list screen's five view fields to the views in its inflated layout, and clears them
 * again when the binding ends. The constructor looks up each view by id and casts it to the
 * field's type. Unbind nulls the same fields, so the activity must not touch them after unbinding.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class FastauthenticationListActivity_ViewBinding implements Unbinder {
    public FastauthenticationListActivity target;

    public FastauthenticationListActivity_ViewBinding(FastauthenticationListActivity target, View source) {
        this.target = target;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        // Each lookup throws if the id is absent from source or if the view has a different type.
        // A layout missing any of these views therefore fails at bind time, not at first use.
        target.tv_top = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_top, "field 'tv_top'", TextView.class);
    }

    @Override
    public void unbind() {
        FastauthenticationListActivity target = this.target;
        if (target == null) {
            // Unbinding twice is an error: the first call clears target, so a second call reaches
            // this throw.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titlebarView = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.noDataLin = null;
        target.tv_top = null;
    }
}
