/*
 * Connects SettlementInformationActivity's annotated fields and its click handler to views in the
 * inflated layout, and undoes this on unbind. The constructor looks up each required view by id
 * and assigns it to the target. It then attaches a debouncing listener to the update-card button
 * that forwards clicks to target.OnClick. unbind clears those fields and the listener, and may run
 * only once per binding.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class SettlementInformationActivity_ViewBinding implements Unbinder {
  public SettlementInformationActivity target;

  /**
   * Kept so that unbind can remove the listener from the same button it was set on.
   */
  public View clickView;

  public SettlementInformationActivity_ViewBinding(final SettlementInformationActivity target,
                                                   View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the view is missing or
    // has another type, so a layout mismatch shows up at bind time instead of at first use.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.settlement_bank_card = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.settlement_bank_card, "field 'settlement_bank_card'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.img, "field 'img'", ImageView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.bank_name, "field 'bank_name'", TextView.class);
    target.cardRel = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.cardRel, "field 'cardRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_updateCard, "method 'OnClick'");
    clickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open the
    // update-card screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettlementInformationActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.settlement_bank_card = null;
    target.img = null;
    target.bank_name = null;
    target.cardRel = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
