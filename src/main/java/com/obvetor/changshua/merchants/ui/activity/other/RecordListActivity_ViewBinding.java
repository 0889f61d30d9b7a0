/*
 * Looks up each of RecordListActivity's view fields under the given root view and assigns it;
 * unbind sets them all back to null. No listeners are attached here, so unbind only clears fields.
 * A second unbind throws, because target is already null by then.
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

public class RecordListActivity_ViewBinding implements Unbinder {
    public RecordListActivity target;

    /**
     * Each lookup throws if the id is absent under source or the view's type differs; the quoted
     * string names the field in that error.
     */
    public RecordListActivity_ViewBinding(RecordListActivity target, View source) {
        this.target = target;

        // R here is the imported butterknife.R, so the title id comes from that class, while the
        // remaining ids are qualified with the app's R.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.tv_settleOrderId = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_settleOrderId, "field 'tv_settleOrderId'", TextView.class);
        target.tv_mergeSettleTime = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_mergeSettleTime, "field 'tv_mergeSettleTime'", TextView.class);
        target.tv_mergeSettleAmount = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_mergeSettleAmount, "field 'tv_mergeSettleAmount'", TextView.class);
        target.tv_mergeSettleCount = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_mergeSettleCount, "field 'tv_mergeSettleCount'", TextView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecordListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail fast instead of clearing the fields
        // twice.
        this.target = null;

        target.titlebarView = null;
        target.tv_settleOrderId = null;
        target.tv_mergeSettleTime = null;
        target.tv_mergeSettleAmount = null;
        target.tv_mergeSettleCount = null;
        target.noDataLin = null;
        target.refreshLayout = null;
        target.recycler = null;
    }
}
