/*
 * Binds the four views of CoupnosOrderActivity by id from the source view into the activity's
 * fields, and clears them again in unbind.
 */
package com.obvetor.changshua.merchants.ui.activity.coupnos;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class CoupnosOrderActivity_ViewBinding implements Unbinder {
    public CoupnosOrderActivity target;

    /**
     * Each lookup throws if the id is missing from source or the view has a different type, so the
     * layout must contain all four views.
     */
    public CoupnosOrderActivity_ViewBinding(CoupnosOrderActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CoupnosOrderActivity target = this.target;
        // The first call sets target to null, so a second unbind fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.noDataLin = null;
    }
}
