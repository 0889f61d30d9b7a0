/*
 * Wires the views of TinyQBpreRejectActivity's layout into the activity's fields and sends clicks
 * on eight of them to the activity's single onClick(View), which tells them apart by id. The
 * constructor looks up each required view in source and assigns it to the target. It also keeps
 * every clickable view in a field of this binding so that unbind can later detach its listener.
 * unbind works once only: it clears the target's view fields and all listeners, and a second call
 * throws.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class TinyQBpreRejectActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already released.
   */
  public TinyQBpreRejectActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the seven View fields
   * below.
   */
  public View frontIdCardView;

  public View reverseIdCardView;

  public View doorHeadView;

  public View indoorSettingView;

  public View cashierDeskView;

  public View fanweiView;

  public View addressView;

  public View nextView;

  public TinyQBpreRejectActivity_ViewBinding(final TinyQBpreRejectActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view has the wrong
    // type, using the quoted description in the message, so a layout change fails here rather than
    // leaving a null field.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // The view is looked up once, cast for the field and reused for the listener, so the field and
    // the click source are the same object.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'mIvFront' and method 'onClick'");
    target.mIvFront = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'mIvFront'", ImageView.class);
    frontIdCardView = view;
    // The debounced listener forwards each accepted click to target.onClick with the clicked view.
    // target is captured from the constructor parameter, not read from this.target, so clearing
    // that field does not stop the forwarding; only removing the listener in unbind does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'mIvReverse' and method 'onClick'");
    target.mIvReverse = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'mIvReverse'", ImageView.class);
    reverseIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head' and method 'onClick'");
    target.img_door_head = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head'", ImageView.class);
    doorHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting' and method 'onClick'");
    target.img_indoor_setting = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
    indoorSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk' and method 'onClick'");
    target.img_cashier_desk = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk'", ImageView.class);
    cashierDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These inputs and labels are bound for reading and display only and get no click listener.
    target.mEdtName = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_name, "field 'mEdtName'", TextView.class);
    target.mEdtCardNum = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_num, "field 'mEdtCardNum'", TextView.class);
    target.edt_card_time = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_time, "field 'edt_card_time'", TextView.class);
    target.edt_card_phone = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_phone, "field 'edt_card_phone'", EditText.class);
    target.tv_fanwei = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_city, "field 'tv_city'", TextView.class);
    target.edt_detailed_address = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
    target.tv_businessName = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_businessName, "field 'tv_businessName'", TextView.class);
    // rl_fanwei, rl_address and btn_next are bound only for clicks; the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_fanwei, "method 'onClick'");
    fanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    TinyQBpreRejectActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the already-cleared view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means any later unbind call hits the check above.
    this.target = null;

    // Releases the activity's references to every view bound in the constructor.
    target.titlebarView = null;
    target.tv_remark = null;
    target.mIvFront = null;
    target.mIvReverse = null;
    target.img_door_head = null;
    target.img_indoor_setting = null;
    target.img_cashier_desk = null;
    target.mEdtName = null;
    target.mEdtCardNum = null;
    target.edt_card_time = null;
    target.edt_card_phone = null;
    target.tv_fanwei = null;
    target.tv_city = null;
    target.edt_detailed_address = null;
    target.tv_businessName = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep
    // forwarding clicks to the activity's onClick after unbinding.
    frontIdCardView.setOnClickListener(null);
    frontIdCardView = null;
    reverseIdCardView.setOnClickListener(null);
    reverseIdCardView = null;
    doorHeadView.setOnClickListener(null);
    doorHeadView = null;
    indoorSettingView.setOnClickListener(null);
    indoorSettingView = null;
    cashierDeskView.setOnClickListener(null);
    cashierDeskView = null;
    fanweiView.setOnClickListener(null);
    fanweiView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
