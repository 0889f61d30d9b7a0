/*
 * Binds the settle-account screen's views to the activity's fields and sends taps on the add-card
 * image, camera button, card row and submit view to onViewClicked. Each click listener is a
 * DebouncingOnClickListener. The clickable views are kept in fields so that unbind can remove
 * their listeners. Every lookup is required, so a missing view makes the constructor throw.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class SettleAccountActivity_ViewBinding implements Unbinder {
  public SettleAccountActivity target;

  /**
   * These four fields hold the clickable views only so that unbind can later remove their
   * listeners.
   */
  public View addCardView;

  public View bankCarmenView;

  public View cardRelView;

  public View submitView;

  /**
   * target is final so the anonymous click listeners can call onViewClicked on it.
   */
  public SettleAccountActivity_ViewBinding(final SettleAccountActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_name,
        "field 'tv_name'", TextView.class);
    target.bank_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.bank_num,
        "field 'bank_num'", EditText.class);
    // This view is both assigned to add_card_rl and wired to onViewClicked, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.add_card_rl,
        "field 'add_card_rl' and method 'onViewClicked'");
    target.add_card_rl = Utils.castView(view, com.obvetor.linkage.merchants.R.id.add_card_rl,
        "field 'add_card_rl'", ImageView.class);
    addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edt_phone = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_phone,
        "field 'edt_phone'", TextView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.bank_carmen_btn,
        "field 'bank_carmen_btn' and method 'onViewClicked'");
    target.bank_carmen_btn = Utils.castView(view, com.obvetor.linkage.merchants.R.id.bank_carmen_btn,
        "field 'bank_carmen_btn'", LinearLayout.class);
    bankCarmenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // cardRel has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.cardRel, "method 'onViewClicked'");
    cardRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettleAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.titlebarView = null;
    target.tv_name = null;
    target.bank_num = null;
    target.add_card_rl = null;
    target.edt_phone = null;
    target.bank_carmen_btn = null;

    // Listeners are removed before the references are dropped, so the views stop calling the
    // activity after unbinding.
    addCardView.setOnClickListener(null);
    addCardView = null;
    bankCarmenView.setOnClickListener(null);
    bankCarmenView = null;
    cardRelView.setOnClickListener(null);
    cardRelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
