/*
 * Binds WalletActivity's views and click handlers onto the activity. The constructor looks up each
 * annotated view in source and stores it in the matching public field. It then gives the unfreeze
 * and withdraw buttons a debouncing listener that forwards to onClick. unbind reverses this by
 * nulling the fields and removing the listeners, and it can succeed only once.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class WalletActivity_ViewBinding implements Unbinder {
  public WalletActivity target;

  public View view108;

  public View view231;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, so a
   * mismatch between layout and fields shows up at bind time rather than as a null field later.
   */
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.monery = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.monery, "field 'monery'", TextView.class);
    target.freeMonery = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.freeMonery, "field 'freeMonery'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.toolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.RootLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.RootLin, "field 'RootLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.unfreezeBalance, "method 'onClick'");
    // The button is kept in a field so that unbind can detach its listener.
    view108 = view;
    // Butter Knife's debouncing listener ignores repeated clicks until the current one has been
    // handled. It then passes the view to onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.withdrawNow, "method 'onClick'");
    view231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.monery = null;
    target.freeMonery = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
    target.toolbarLayout = null;
    target.appbar = null;
    target.RootLin = null;

    // Removing the listeners drops the references to the activity that these views held through
    // them.
    view108.setOnClickListener(null);
    view108 = null;
    view231.setOnClickListener(null);
    view231 = null;
  }
}
