/*
 * Binds the views of a UnionpayCardActivity layout to that activity's fields and routes clicks on
 * four of them to its onClick. The constructor looks up each view by id, with a description string
 * for lookup errors, and casts it to the field's type. It keeps the four clickable views in its
 * own fields so that unbind can detach their listeners later. unbind clears the activity's view
 * fields and may be called only once.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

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

/**
 * One instance is tied to one activity; target stays set until unbind clears it, and that is how a
 * second unbind is detected.
 */
public class UnionpayCardActivity_ViewBinding implements Unbinder {
  public UnionpayCardActivity target;

  /**
   * These four fields exist only so unbind can reach the views whose click listeners this class
   * installed.
   */
  public View bankCarmenBtnView;

  public View addCardView;

  public View imgTakeView;

  public View btnNextView;

  /**
   * Each view is required, so a missing id fails inside the constructor rather than leaving a null
   * field; the lookups run in the order written.
   */
  public UnionpayCardActivity_ViewBinding(final UnionpayCardActivity target, View source) {
    this.target = target;

    View view;
    target.ly_card = Utils.findRequiredViewAsType(source, R.id.ly_card, "field 'ly_card'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bank_carmen_btn, "field 'bank_carmen_btn' and method 'onClick'");
    target.bank_carmen_btn = Utils.castView(view, R.id.bank_carmen_btn, "field 'bank_carmen_btn'", LinearLayout.class);
    bankCarmenBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs, so onClick is
    // not entered twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card_rl, "field 'add_card_rl' and method 'onClick'");
    target.add_card_rl = Utils.castView(view, R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
    addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_take, "field 'img_take' and method 'onClick'");
    target.img_take = Utils.castView(view, R.id.img_take, "field 'img_take'", ImageView.class);
    imgTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tv_reportFailMsg = Utils.findRequiredViewAsType(source, R.id.tv_reportFailMsg, "field 'tv_reportFailMsg'", TextView.class);
    // btn_next is bound only for its click; the activity has no field for it, so unbind only
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UnionpayCardActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_card = null;
    target.bank_carmen_btn = null;
    target.add_card_rl = null;
    target.tv_name = null;
    target.bank_num = null;
    target.img_take = null;
    target.edt_phone = null;
    target.titlebarView = null;
    target.tv_reportFailMsg = null;

    // Listeners are removed from the stored views so they stop holding a reference to the activity
    // through target.
    bankCarmenBtnView.setOnClickListener(null);
    bankCarmenBtnView = null;
    addCardView.setOnClickListener(null);
    addCardView = null;
    imgTakeView.setOnClickListener(null);
    imgTakeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
