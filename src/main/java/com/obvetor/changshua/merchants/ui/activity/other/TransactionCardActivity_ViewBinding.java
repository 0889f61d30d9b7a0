/*
 * Wires TransactionCardActivity's views to its fields and routes clicks to its onViewClicked. The
 * constructor finds each view by id in the given source view, casts it, stores it on the target,
 * and attaches click listeners to card_carmen_btn, btn_next and card_carmen_btn_bank. It keeps
 * those three views here so unbind can later detach their listeners. unbind clears every field and
 * may run only once.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class TransactionCardActivity_ViewBinding implements Unbinder {
  public TransactionCardActivity target;

  public View carmenBtnView;

  public View nextBtnView;

  public View carmenBankBtnView;

  /**
   * Each findRequired call throws, quoting the field name, if the id is missing from the layout or
   * the view has the wrong type, so the layout must hold all of these ids.
   */
  public TransactionCardActivity_ViewBinding(final TransactionCardActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.edt_idcard = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_idcard, "field 'edt_idcard'", EditText.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.card_carmen_btn, "field 'card_carmen_btn' and method 'onViewClicked'");
    target.card_carmen_btn = Utils.castView(view, com.obvetor.linkage.merchants.R.id.card_carmen_btn, "field 'card_carmen_btn'", ImageView.class);
    carmenBtnView = view;
    // The debouncing listener lets one click through and drops repeats until the main thread
    // re-enables it, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edt_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_bankcard = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_bankcard, "field 'edt_bankcard'", EditText.class);
    target.issuer = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.issuer, "field 'issuer'", TextView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has a click handler but no field on the target, so only the reference kept here
    // lets unbind remove its listener.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.card_carmen_btn_bank, "method 'onViewClicked'");
    carmenBankBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionCardActivity target = this.target;
    // target is nulled first, so a second unbind call throws here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.edt_idcard = null;
    target.card_carmen_btn = null;
    target.edt_name = null;
    target.edt_bankcard = null;
    target.issuer = null;
    target.btn_next = null;

    // The anonymous listeners capture the target activity; removing them lets the activity be
    // collected even if the views are still referenced.
    carmenBtnView.setOnClickListener(null);
    carmenBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    carmenBankBtnView.setOnClickListener(null);
    carmenBankBtnView = null;
  }
}
