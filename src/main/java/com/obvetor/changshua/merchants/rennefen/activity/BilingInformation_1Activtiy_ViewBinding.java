/*
 * Connects BilingInformation_1Activtiy to its layout. The constructor looks up each annotated view
 * in the source view, stores it in the activity's fields, and gives five views a debounced click
 * listener that forwards to onViewClicked. Views that receive clicks are also kept here so unbind
 * can detach them. The first unbind call nulls the view fields and removes every listener, and any
 * later call throws IllegalStateException.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class BilingInformation_1Activtiy_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks a binding that has already been released.
   */
  public BilingInformation_1Activtiy target;

  /**
   * Clickable views held here only so that unbind can remove their listeners.
   */
  public View addCardView;

  public View btnNextView;

  public View bankCarmenView;

  public View cardRelView;

  public View lyBackView;

  public BilingInformation_1Activtiy_ViewBinding(final BilingInformation_1Activtiy target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing or the view has
    // another type. A layout change therefore fails at bind time rather than at first use.
    target.ly_top_img = Utils.findRequiredViewAsType(source, R.id.ly_top_img, "field 'ly_top_img'", ImageView.class);
    target.ly_1 = Utils.findRequiredViewAsType(source, R.id.ly_1, "field 'ly_1'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'tv_name'", TextView.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
    // For a view that is both a field and a click target, the untyped view is found first and then
    // cast, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.add_card_rl, "field 'add_card_rl' and method 'onViewClicked'");
    target.add_card_rl = Utils.castView(view, R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
    addCardView = view;
    // The debouncing listener ignores a click that comes right after another before it has been
    // released, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", LinearLayout.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_carmen_btn, "field 'bank_carmen_btn' and method 'onViewClicked'");
    target.bank_carmen_btn = Utils.castView(view, R.id.bank_carmen_btn, "field 'bank_carmen_btn'", LinearLayout.class);
    bankCarmenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cardRel and ly_back have no field in the activity and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.cardRel, "method 'onViewClicked'");
    cardRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_back, "method 'onViewClicked'");
    lyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BilingInformation_1Activtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a repeat call fails the check above.
    this.target = null;

    target.ly_top_img = null;
    target.ly_1 = null;
    target.tv_name = null;
    target.bank_num = null;
    target.add_card_rl = null;
    target.edt_phone = null;
    target.titlebarView = null;
    target.btn_next = null;
    target.bank_carmen_btn = null;

    addCardView.setOnClickListener(null);
    addCardView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    bankCarmenView.setOnClickListener(null);
    bankCarmenView = null;
    cardRelView.setOnClickListener(null);
    cardRelView = null;
    lyBackView.setOnClickListener(null);
    lyBackView = null;
  }
}
