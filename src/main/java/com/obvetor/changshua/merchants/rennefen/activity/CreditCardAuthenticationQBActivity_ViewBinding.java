/*
 * Connects the verification screen's layout to its fields and its click handler. The constructor
 * looks up the title, the name and bank labels and the card and phone inputs, then routes clicks
 * on the next and camera buttons to onClick through debouncing listeners. unbind reverses every
 * step and throws if called a second time, because the first call clears target.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class CreditCardAuthenticationQBActivity_ViewBinding implements Unbinder {
  public CreditCardAuthenticationQBActivity target;
  public View nextView;
  public View cameraView;

  public CreditCardAuthenticationQBActivity_ViewBinding(final CreditCardAuthenticationQBActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is absent or has another type, so the layout must
    // contain all five ids with these widget types.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_name,
        "field 'edt_name'", TextView.class);
    target.edt_card = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card,
        "field 'edt_card'", EditText.class);
    target.bank_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.bank_num,
        "field 'bank_num'", TextView.class);
    target.bank_phone = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.bank_phone,
        "field 'bank_phone'", EditText.class);
    View view;
    // Both buttons share onClick, which branches on the clicked view's id.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.card_carmen_btn, "method 'onClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreditCardAuthenticationQBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once the bindings are cleared.
    target.titlebarView = null;
    target.edt_name = null;
    target.edt_card = null;
    target.bank_num = null;
    target.bank_phone = null;

    // Listeners are removed before the view references are dropped, so later taps no longer reach
    // the cleared target.
    nextView.setOnClickListener(null);
    nextView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
