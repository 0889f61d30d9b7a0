/*
 * Wires the frozen-order screen's title bar, refresh layout, list and empty-state view to their
 * layout views, and clears them again on unbind. Each lookup throws if its id is missing or if the
 * view has another type, so a layout change surfaces at bind time.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class FreezeOrderActivity_ViewBinding implements Unbinder {
    public FreezeOrderActivity target;

    public FreezeOrderActivity_ViewBinding(FreezeOrderActivity target, View source) {
        this.target = target;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FreezeOrderActivity target = this.target;
        if (target == null) {
            // A second unbind throws here because the first call already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titlebarView = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.noDataLin = null;
    }
}
