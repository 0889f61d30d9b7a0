/*
 * Connects CoupnosUseExpiredFragment's refreshLayout, recycler and noDataLin fields to views found
 * by id in source, and each lookup throws if the view is missing or has the wrong type. unbind
 * sets those fields back to null and clears the target reference.
 */
package com.obvetor.changshua.merchants.ui.fragment.coupnos;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.linkage.merchants.R;

public class CoupnosUseExpiredFragment_ViewBinding implements Unbinder {
  public CoupnosUseExpiredFragment target;

  public CoupnosUseExpiredFragment_ViewBinding(CoupnosUseExpiredFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoupnosUseExpiredFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first means any later unbind throws at the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}
