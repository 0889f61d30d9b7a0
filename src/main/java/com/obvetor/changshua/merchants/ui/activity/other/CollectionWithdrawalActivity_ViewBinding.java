/*
 * Binds CollectionWithdrawalActivity's four view fields, all declared with @BindView, and clears
 * them in unbind. No click listeners are attached. Each lookup throws at binding time if its view
 * is missing or is not of the given type.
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

public class CollectionWithdrawalActivity_ViewBinding implements Unbinder {
    public CollectionWithdrawalActivity target;

    public CollectionWithdrawalActivity_ViewBinding(CollectionWithdrawalActivity collectionWithdrawalActivity, View view) {
        // Fields are filled in one pass, so a failure partway leaves the earlier fields set and
        // target pointing at the activity.
        this.target = collectionWithdrawalActivity;
        collectionWithdrawalActivity.titlebarView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titlebarView'", TitlebarView.class);
        collectionWithdrawalActivity.refreshLayout = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        collectionWithdrawalActivity.recycler = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
        collectionWithdrawalActivity.noDataLin = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CollectionWithdrawalActivity collectionWithdrawalActivity = this.target;
        // A second unbind throws, because the first one nulled target.
        if (collectionWithdrawalActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Only fields are nulled here, because no listeners were attached.
        collectionWithdrawalActivity.titlebarView = null;
        collectionWithdrawalActivity.refreshLayout = null;
        collectionWithdrawalActivity.recycler = null;
        collectionWithdrawalActivity.noDataLin = null;
    }
}
