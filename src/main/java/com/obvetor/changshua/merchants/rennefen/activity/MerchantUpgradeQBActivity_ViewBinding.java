/*
 * Looks up every view MerchantUpgradeQBActivity uses from the source layout and stores each one in
 * an activity field. Taps on the image views, the card time views, img_demo, rl_fanwei,
 * ly_mubanDown and btn_next all go to the activity's single OnClick method. Each lookup is
 * required, so the constructor must run on a layout that holds every id. unbind reverses this
 * once: it empties the activity's fields, then detaches each listener through the views kept in
 * this object's own fields.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class MerchantUpgradeQBActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; unbind nulls it on the first call, and that null is
   * what makes a second call throw.
   */
  public MerchantUpgradeQBActivity target;

  /**
   * Each View field from here down keeps a view that has a click listener, so unbind can detach
   * it. The views for img_demo, rl_fanwei, ly_mubanDown and btn_next are held only here, because
   * the activity has no field for them.
   */
  public View businessLicenseView;

  public View doorHeadView;

  public View indoorSettingView;

  public View cashierDeskView;

  public View cardTimeView;

  public View cardTimeEndView;

  public View frontIdCardView;

  public View reverseIdCardView;

  public View accreditView;

  public View demoView;

  public View fanweiView;

  public View mubanDownView;

  public View nextView;

  /**
   * Views that are only read go through findRequiredViewAsType. Views that are both a field and a
   * click target are looked up once with findRequiredView and then cast, so one lookup serves both
   * the field and the listener. A missing id or a wrong type throws, and the message names the
   * field or method given in the string argument.
   */
  public MerchantUpgradeQBActivity_ViewBinding(final MerchantUpgradeQBActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.rg_1 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.rg_1, "field 'rg_1'", RadioGroup.class);
    target.rbLegal = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.rbLegal, "field 'rbLegal'", RadioButton.class);
    target.rbLegal_no = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.rbLegal_no, "field 'rbLegal_no'", RadioButton.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_commissary = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_commissary, "field 'tv_commissary'", TextView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_businessLicense, "field 'iv_businessLicense' and method 'OnClick'");
    target.iv_businessLicense = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_businessLicense, "field 'iv_businessLicense'", ImageView.class);
    businessLicenseView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced tap is still
    // pending, so a fast double tap reaches OnClick once. The anonymous class captures the final
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head' and method 'OnClick'");
    target.img_door_head = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head'", ImageView.class);
    doorHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting' and method 'OnClick'");
    target.img_indoor_setting = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
    indoorSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk' and method 'OnClick'");
    target.img_cashier_desk = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk'", ImageView.class);
    cashierDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The name and card number inputs are stored with no listener, so unbind only has to null
    // them.
    target.edt_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_num, "field 'edt_card_num'", EditText.class);
    // Both card time views are cast to TextView, not EditText, and they also receive taps.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.edt_card_time, "field 'edt_card_time' and method 'OnClick'");
    target.edt_card_time = Utils.castView(view, com.obvetor.linkage.merchants.R.id.edt_card_time, "field 'edt_card_time'", TextView.class);
    cardTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.edt_card_time_end, "field 'edt_card_time_end' and method 'OnClick'");
    target.edt_card_time_end = Utils.castView(view, com.obvetor.linkage.merchants.R.id.edt_card_time_end, "field 'edt_card_time_end'", TextView.class);
    cardTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.edt_ziben = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_ziben, "field 'edt_ziben'", EditText.class);
    target.tv_fanwei = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
    target.edt_detailed_address = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
    // ly_Legal_no is stored with no listener, so only its field needs clearing in unbind.
    target.ly_Legal_no = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ly_Legal_no, "field 'ly_Legal_no'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'iv_front_id_card' and method 'OnClick'");
    target.iv_front_id_card = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'iv_front_id_card'", ImageView.class);
    frontIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'iv_reverse_id_card' and method 'OnClick'");
    target.iv_reverse_id_card = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'iv_reverse_id_card'", ImageView.class);
    reverseIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_accredit, "field 'iv_accredit' and method 'OnClick'");
    target.iv_accredit = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_accredit, "field 'iv_accredit'", ImageView.class);
    accreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.edt_name_faren = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_name_faren, "field 'edt_name_faren'", TextView.class);
    target.card_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.card_num, "field 'card_num'", TextView.class);
    target.card_time = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.card_time, "field 'card_time'", TextView.class);
    // From here on, each view gets a listener but no activity field, so the kept View field is its
    // only reference in this binding.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_demo, "method 'OnClick'");
    demoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_fanwei, "method 'OnClick'");
    fanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_mubanDown, "method 'OnClick'");
    mubanDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // All listeners call the same target.OnClick, so the tapped view v is the only way that method
    // can tell them apart.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'OnClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything else is cleared, so a repeated
    // unbind throws IllegalStateException rather than clearing a second time.
    MerchantUpgradeQBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views, so the view
    // tree can be collected even if the activity outlives it.
    target.titlebarView = null;
    target.rg_1 = null;
    target.rbLegal = null;
    target.rbLegal_no = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_commissary = null;
    target.iv_businessLicense = null;
    target.img_door_head = null;
    target.img_indoor_setting = null;
    target.img_cashier_desk = null;
    target.edt_name = null;
    target.edt_card_num = null;
    target.edt_card_time = null;
    target.edt_card_time_end = null;
    target.edt_ziben = null;
    target.tv_fanwei = null;
    target.edt_detailed_address = null;
    target.ly_Legal_no = null;
    target.iv_front_id_card = null;
    target.iv_reverse_id_card = null;
    target.iv_accredit = null;
    target.edt_name_faren = null;
    target.card_num = null;
    target.card_time = null;

    // Setting each listener to null drops the captured reference to the activity, and nulling the
    // kept View afterwards drops this object's hold on the view. Each held view is non-null only
    // between construction and this first unbind.
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    doorHeadView.setOnClickListener(null);
    doorHeadView = null;
    indoorSettingView.setOnClickListener(null);
    indoorSettingView = null;
    cashierDeskView.setOnClickListener(null);
    cashierDeskView = null;
    cardTimeView.setOnClickListener(null);
    cardTimeView = null;
    cardTimeEndView.setOnClickListener(null);
    cardTimeEndView = null;
    frontIdCardView.setOnClickListener(null);
    frontIdCardView = null;
    reverseIdCardView.setOnClickListener(null);
    reverseIdCardView = null;
    accreditView.setOnClickListener(null);
    accreditView = null;
    demoView.setOnClickListener(null);
    demoView = null;
    fanweiView.setOnClickListener(null);
    fanweiView = null;
    mubanDownView.setOnClickListener(null);
    mubanDownView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
