/*
 * Binds MyDebitCardActivity's title bar, bank name, card number and update-card row with
 * ButterKnife. It routes taps on the row through a debounced listener to onViewClicked. A missing
 * or wrongly typed view makes the constructor throw. unbind nulls the fields and removes the
 * listener, and works only once.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class MyDebitCardActivity_ViewBinding implements Unbinder {
  public MyDebitCardActivity target;

  /**
   * Holds the clickable row so unbind can remove its listener after target.btn_upatecard is
   * nulled.
   */
  public View btnUpdateCardView;

  public MyDebitCardActivity_ViewBinding(MyDebitCardActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.bank_id = Utils.findRequiredViewAsType(source, R.id.bank_id, "field 'bank_id'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upatecard, "field 'btn_upatecard' and method 'onViewClicked'");
    target.btn_upatecard = Utils.castView(view, R.id.btn_upatecard, "field 'btn_upatecard'", LinearLayout.class);
    btnUpdateCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears target first, so a repeat call throws IllegalStateException. Removing the listener
   * drops the row's captured reference to the activity.
   */
  @Override
  public void unbind() {
    MyDebitCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.bank_name = null;
    target.bank_id = null;
    target.btn_upatecard = null;

    btnUpdateCardView.setOnClickListener(null);
    btnUpdateCardView = null;
  }
}
