/*
 * Butter Knife view binding for UpdataCardQBActivity. The constructor looks up each bound view in
 * source, casts it and stores it on the target. It also wires btn_next and add_card_rl to
 * onViewClicked through DebouncingOnClickListener. unbind reverses this by nulling the target's
 * fields and removing both listeners, and it may run only once.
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

public class UpdataCardQBActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used there as the already-cleared marker.
   */
  public UpdataCardQBActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  public View viewBtnNext;

  public View viewAddCardRl;

  public UpdataCardQBActivity_ViewBinding(final UpdataCardQBActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type; the string names
    // the field in that error.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_name, "field 'tv_name'", TextView.class);
    target.bank_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.bank_num, "field 'bank_num'", EditText.class);
    // Lookup and cast are split so the same view object can also get the click listener below.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next'", Button.class);
    viewBtnNext = view;
    // Butter Knife's debouncing listener ignores a click that comes right after another one before
    // forwarding it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edt_card_phone = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_phone, "field 'edt_card_phone'", EditText.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.add_card_rl, "field 'add_card_rl' and method 'onViewClicked'");
    target.add_card_rl = Utils.castView(view, com.obvetor.linkage.merchants.R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
    viewAddCardRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataCardQBActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tv_name = null;
    target.bank_num = null;
    target.btn_next = null;
    target.edt_card_phone = null;
    target.add_card_rl = null;

    // Removing the listeners drops their references to the activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewAddCardRl.setOnClickListener(null);
    viewAddCardRl = null;
  }
}
