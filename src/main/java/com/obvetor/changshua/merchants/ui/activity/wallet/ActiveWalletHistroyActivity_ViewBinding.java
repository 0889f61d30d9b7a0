/*
 * Binds the four views of the activity history screen to the activity's fields, and clears them
 * again when unbound. The constructor looks up each view by id in the source view and checks its
 * type. unbind sets every field to null and can run only once.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

/**
 * Holds the target activity until unbind runs, and a null target marks the bindings as cleared.
 */
public class ActiveWalletHistroyActivity_ViewBinding implements Unbinder {
    public ActiveWalletHistroyActivity target;

    /**
     * findRequiredViewAsType fails when a view is missing or has the wrong type; the field name in
     * quotes is used in that error.
     */
    public ActiveWalletHistroyActivity_ViewBinding(ActiveWalletHistroyActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActiveWalletHistroyActivity target = this.target;
        // A second call to unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.noDataLin = null;
    }
}
