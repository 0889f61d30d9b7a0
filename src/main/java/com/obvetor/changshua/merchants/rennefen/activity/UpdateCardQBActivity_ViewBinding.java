/*
 * Connects the card-update screen's views to its fields and sends taps on the front and reverse
 * ID-card images and the next button to UpdateCardQBActivity.onClick through debouncing listeners.
 * The constructor must run before unbind, which nulls the fields, removes the three listeners and
 * can run only once.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class UpdateCardQBActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already released.
   */
  public UpdateCardQBActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners after the target's fields are
   * nulled.
   */
  public View frontIdCardView;

  public View reverseIdCardView;

  public View nextView;

  public UpdateCardQBActivity_ViewBinding(final UpdateCardQBActivity target, View source) {
    this.target = target;

    View view;
    // The title id comes from butterknife.R while every other id comes from the app's R class.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_name, "field 'tv_name'", TextView.class);
    // A required lookup: the description string names the field and method in the error raised
    // when the id is missing from source.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'iv_front_id_card' and method 'onClick'");
    target.iv_front_id_card = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'iv_front_id_card'", ImageView.class);
    frontIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'iv_reverse_id_card' and method 'onClick'");
    target.iv_reverse_id_card = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'iv_reverse_id_card'", ImageView.class);
    reverseIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_card_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
    target.edt_card_time = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_time, "field 'edt_card_time'", TextView.class);
    // btn_next is looked up only to attach the click listener; no field of the target receives it.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateCardQBActivity target = this.target;
    // Stops a second unbind, whose listener removal below would reach view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tv_name = null;
    target.iv_front_id_card = null;
    target.iv_reverse_id_card = null;
    target.edt_card_num = null;
    target.edt_card_time = null;

    frontIdCardView.setOnClickListener(null);
    frontIdCardView = null;
    reverseIdCardView.setOnClickListener(null);
    reverseIdCardView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
