/*
 * Binds the three views of CoupnosUseFragment from its inflated layout and releases them again.
 * The constructor looks each one up by id as a required view of the expected type and stores it in
 * the fragment's field; unbind nulls those fields.
 */
package com.obvetor.changshua.merchants.ui.fragment.coupnos;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.linkage.merchants.R;

public class CoupnosUseFragment_ViewBinding implements Unbinder {
    public CoupnosUseFragment target;

    public CoupnosUseFragment_ViewBinding(CoupnosUseFragment target, View source) {
        this.target = target;
        
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    }
    
    @Override
    public void unbind() {
        CoupnosUseFragment target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.refreshLayout = null;
        target.recycler = null;
        target.noDataLin = null;
    }
}
