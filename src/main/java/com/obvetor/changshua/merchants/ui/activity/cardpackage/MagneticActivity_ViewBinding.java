/*
 * Connects MagneticActivity's layout views to its fields and sends taps to its onViewClicked. The
 * constructor looks up each required view by id, fills the matching field and puts a
 * DebouncingOnClickListener on the three clickable views. unbind clears those fields and listeners
 * again.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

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

public class MagneticActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is set to null the first time unbind runs.
   */
  public MagneticActivity target;

  /**
   * The three click targets are kept so unbind can detach their listeners.
   */
  public View viewCardCarmenBtn;

  public View viewBtnNext;

  public View viewCardCarmenBtnBank;

  public MagneticActivity_ViewBinding(final MagneticActivity target, View source) {
    this.target = target;

    View view;
    // The title id comes from the imported butterknife.R, while every other id is taken from the
    // app's R by its full name.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.edt_bankcard = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_bankcard, "field 'edt_bankcard'", EditText.class);
    target.issuer = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.issuer, "field 'issuer'", TextView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_idcard = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_idcard, "field 'edt_idcard'", EditText.class);
    target.bank_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.bank_num, "field 'bank_num'", EditText.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.card_carmen_btn, "field 'card_carmen_btn' and method 'onViewClicked'");
    target.card_carmen_btn = Utils.castView(view, com.obvetor.linkage.merchants.R.id.card_carmen_btn, "field 'card_carmen_btn'", ImageView.class);
    viewCardCarmenBtn = view;
    // Each listener forwards to onViewClicked, where the switch on view id chooses the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // card_carmen_btn_bank is looked up only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.card_carmen_btn_bank, "method 'onViewClicked'");
    viewCardCarmenBtnBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MagneticActivity target = this.target;
    // Calling unbind a second time throws here, because target was already set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.edt_bankcard = null;
    target.issuer = null;
    target.edt_name = null;
    target.edt_idcard = null;
    target.bank_num = null;
    target.card_carmen_btn = null;
    target.btn_next = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a
    // callback into the activity.
    viewCardCarmenBtn.setOnClickListener(null);
    viewCardCarmenBtn = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewCardCarmenBtnBank.setOnClickListener(null);
    viewCardCarmenBtnBank = null;
  }
}
