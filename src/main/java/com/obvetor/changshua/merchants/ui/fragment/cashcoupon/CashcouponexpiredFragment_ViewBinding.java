/*
 * Connects CashcouponexpiredFragment's three view fields to views in its inflated layout. The
 * constructor looks up noDataLin, refreshLayout and recycler by id in source, and each lookup
 * fails with an exception if the view is missing or has the wrong type. unbind sets those fields
 * to null and drops the target.
 */
package com.obvetor.changshua.merchants.ui.fragment.cashcoupon;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.linkage.merchants.R;

public class CashcouponexpiredFragment_ViewBinding implements Unbinder {
  public CashcouponexpiredFragment target;

  public CashcouponexpiredFragment_ViewBinding(CashcouponexpiredFragment target, View source) {
    this.target = target;

    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CashcouponexpiredFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLin = null;
    target.refreshLayout = null;
    target.recycler = null;
  }
}
