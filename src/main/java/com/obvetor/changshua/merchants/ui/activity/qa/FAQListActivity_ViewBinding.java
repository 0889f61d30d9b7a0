/*
 * Butter Knife binding for FAQListActivity: the constructor finds four required views in the
 * source view and sets them on the activity's fields. unbind clears those fields and may be called
 * only once.
 */
package com.obvetor.changshua.merchants.ui.activity.qa;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class FAQListActivity_ViewBinding implements Unbinder {
    public FAQListActivity target;

    /**
     * findRequiredViewAsType throws if an id is missing or its view is not the expected type,
     * naming the field in the message.
     */
    public FAQListActivity_ViewBinding(FAQListActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FAQListActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.titlebarView = null;
        target.noDataLin = null;
    }
}
