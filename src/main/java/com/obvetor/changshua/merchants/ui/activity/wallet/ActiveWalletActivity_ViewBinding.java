/*
 * Binds ActiveWalletActivity's views into its fields and routes five clickable views to its
 * onClick. headSee, img_vipBanner and img_cashBanner are both fields and click targets, while
 * withdraw and toWallet are click targets only. Each clickable View is also kept in a field here,
 * so unbind can remove its listener after nulling the activity's fields.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ActiveWalletActivity_ViewBinding implements Unbinder {

  public ActiveWalletActivity target;
  /**
   * Kept for unbind. withdraw and toWallet have no activity field, so vWithdraw and vToWallet are
   * their only references.
   */
  public View vHeadSee;
  public View vImgVip;
  public View vImgCash;
  public View vWithdraw;
  public View vToWallet;

  /**
   * Every lookup is required, so the layout must hold each id. A missing id or a wrong view type
   * makes the lookup throw with the quoted field name.
   */
  public ActiveWalletActivity_ViewBinding(
      final ActiveWalletActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.amount = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.amount, "field 'amount'", IconFontTextView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.headSee, "field 'headSee' and method 'onClick'");
    target.headSee = Utils.castView(view, com.obvetor.linkage.merchants.R.id.headSee, "field 'headSee'", ImageView.class);
    vHeadSee = view;
    // Every listener passes the clicked view to the same onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name nestScroview and the layout id netScroview are spelled differently; each must
    // match its own side.
    target.nestScroview = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.netScroview, "field 'nestScroview'", NestedScrollView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.ly_all = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ly_all, "field 'ly_all'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_vipBanner, "field 'img_vipBanner' and method 'onClick'");
    target.img_vipBanner = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_vipBanner, "field 'img_vipBanner'", ImageView.class);
    vImgVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_cashBanner, "field 'img_cashBanner' and method 'onClick'");
    target.img_cashBanner = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_cashBanner, "field 'img_cashBanner'", ImageView.class);
    vImgCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // withdraw is looked up only to attach a click listener; no activity field receives it.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.withdraw, "method 'onClick'");
    vWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.toWallet, "method 'onClick'");
    vToWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActiveWalletActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.amount = null;
    target.headSee = null;
    target.nestScroview = null;
    target.noDataLin = null;
    target.ly_all = null;
    target.img_vipBanner = null;
    target.img_cashBanner = null;

    // Detaching the listeners releases the anonymous classes that hold target.
    vHeadSee.setOnClickListener(null);
    vHeadSee = null;
    vImgVip.setOnClickListener(null);
    vImgVip = null;
    vImgCash.setOnClickListener(null);
    vImgCash = null;
    vWithdraw.setOnClickListener(null);
    vWithdraw = null;
    vToWallet.setOnClickListener(null);
    vToWallet = null;
  }
}
