/*
 * Binds the title bar, refresh layout, list, empty-state container and total amount text of
 * PickUpRecordActivity to its public fields, and clears them on unbind. Binding must happen after
 * the layout is inflated, because initView uses each of these fields directly.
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

public class PickUpRecordActivity_ViewBinding implements Unbinder {
  public PickUpRecordActivity target;

  /**
   * Every view is required. A missing id or wrong view class throws with the field named in the
   * message, so binding never completes with one of these fields left null.
   */
  public PickUpRecordActivity_ViewBinding(PickUpRecordActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.tv_unfreezeTotalAmount = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_unfreezeTotalAmount, "field 'tv_unfreezeTotalAmount'", IconFontTextView.class);
  }

  @Override
  public void unbind() {
    PickUpRecordActivity target = this.target;
    // Calling unbind a second time throws; all five fields are nulled only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
    target.tv_unfreezeTotalAmount = null;
  }
}
