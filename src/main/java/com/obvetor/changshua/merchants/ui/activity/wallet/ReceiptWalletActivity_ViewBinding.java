/*
 * Binds ReceiptWalletActivity's title bar and refresh layout to its fields and routes clicks on
 * the withdraw view to its onClick. unbind undoes both.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ReceiptWalletActivity_ViewBinding implements Unbinder {
  public ReceiptWalletActivity target;

  /**
   * Kept so unbind can remove the click listener it installs.
   */
  public View withdrawView;

  public ReceiptWalletActivity_ViewBinding(final ReceiptWalletActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    withdrawView = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.withdraw, "method 'onClick'");
    // The debouncing listener drops clicks that arrive right after one it has just handled, so
    // rapid taps call onClick once.
    withdrawView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;

    // Removing the listener stops its anonymous class from holding the target after unbinding.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
