/*
 * Binds MyDebitCardFragment's three views from source and routes clicks on btn_upatecard to
 * onViewClicked through a DebouncingOnClickListener; unbind reverses both. A missing id or a wrong
 * view class makes the constructor throw IllegalStateException naming the field. unbind may run
 * once, and a second call throws because target is already null.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.linkage.merchants.R;

public class MyDebitCardFragment_ViewBinding implements Unbinder {
  public MyDebitCardFragment target;

  /**
   * Kept only so unbind can remove the listener, which holds a reference to the fragment.
   */
  public View btnUpdateCardView;

  public MyDebitCardFragment_ViewBinding(final MyDebitCardFragment target, View source) {
    this.target = target;

    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.bank_id = Utils.findRequiredViewAsType(source, R.id.bank_id, "field 'bank_id'", IconFontTextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_upatecard, "field 'btn_upatecard' and method 'onViewClicked'");
    target.btn_upatecard = Utils.castView(view, R.id.btn_upatecard, "field 'btn_upatecard'", LinearLayout.class);
    btnUpdateCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyDebitCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bank_name = null;
    target.bank_id = null;
    target.btn_upatecard = null;

    // Never null here, because the constructor sets it before returning.
    btnUpdateCardView.setOnClickListener(null);
    btnUpdateCardView = null;
  }
}
