/*
 * Binds the six views of the wallet details screen to the activity's fields, and clears them again
 * when unbound. The constructor finds each view by id in the source view and checks that it has
 * the expected type, which covers the two total labels, the refresh layout, the list and the
 * empty-state view. unbind sets each field to null and can be called only once.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;

/**
 * Binds the views for ActiveWalletdetailsActivity and keeps the target until unbind runs.
 */
public class ActiveWalletdetailsActivity_ViewBinding implements Unbinder {
    public ActiveWalletdetailsActivity target;

    /**
     * The constructor must run after the activity's layout is set, because each lookup fails with
     * an error naming the field if its view is missing or has the wrong type.
     */
    public ActiveWalletdetailsActivity_ViewBinding(ActiveWalletdetailsActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.intoAccount = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.intoAccount, "field 'intoAccount'", IconFontTextView.class);
        target.outAccount = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.outAccount, "field 'outAccount'", IconFontTextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActiveWalletdetailsActivity target = this.target;
        // Calling unbind again after the target has been cleared throws IllegalStateException
        // instead of setting null a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.intoAccount = null;
        target.outAccount = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.noDataLin = null;
    }
}
