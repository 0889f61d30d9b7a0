/*
 * Binds the activity's views and click handlers: each required view is looked up by id and cast
 * into its annotated field. Clicks on card_carmen_btn, btn_next and card_carmen_btn_bank all go to
 * onViewClicked, which tells them apart by view id. The three clickable views are kept in fields
 * so that unbind can detach their listeners, then null them along with the activity's fields.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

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

public class TransactionCardQBActivity_ViewBinding implements Unbinder {
  public TransactionCardQBActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View cardCarmenView;

  public View nextView;

  public View bankButtonView;

  public TransactionCardQBActivity_ViewBinding(final TransactionCardQBActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.edt_bankcard = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_bankcard, "field 'edt_bankcard'", EditText.class);
    target.issuer = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.issuer, "field 'issuer'", TextView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_idcard = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_idcard, "field 'edt_idcard'", EditText.class);
    target.bank_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.bank_num, "field 'bank_num'", EditText.class);
    View view;
    // findRequiredView throws if the id is absent from the layout; the description text appears in
    // that error message.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.card_carmen_btn, "field 'card_carmen_btn' and method 'onViewClicked'");
    target.card_carmen_btn = Utils.castView(view, com.obvetor.linkage.merchants.R.id.card_carmen_btn, "field 'card_carmen_btn'", ImageView.class);
    cardCarmenView = view;
    // Debouncing drops a rapid repeat click, so a double tap on a button does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.card_carmen_btn_bank, "method 'onViewClicked'");
    bankButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionCardQBActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the guard above.
    this.target = null;

    target.titlebarView = null;
    target.edt_bankcard = null;
    target.issuer = null;
    target.edt_name = null;
    target.edt_idcard = null;
    target.bank_num = null;
    target.card_carmen_btn = null;
    target.btn_next = null;

    cardCarmenView.setOnClickListener(null);
    cardCarmenView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    bankButtonView.setOnClickListener(null);
    bankButtonView = null;
  }
}
