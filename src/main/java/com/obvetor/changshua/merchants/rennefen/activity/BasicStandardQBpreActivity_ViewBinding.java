/*
 * Binds BasicStandardQBpreActivity's layout. The constructor finds each required view under
 * source, assigns fourteen of them to activity fields, and gives eleven views a debounced listener
 * that forwards to the activity's onClick(View). Six views are both stored and clickable. Five are
 * clickable only and are referenced just by this object's View fields. unbind undoes both parts
 * once: it clears the activity fields, then detaches and forgets each listener view. Calling it
 * again throws IllegalStateException.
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

public class BasicStandardQBpreActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which makes a second unbind detectable.
   */
  public BasicStandardQBpreActivity target;

  /**
   * These fields exist so unbind can reach every view that got a listener. demoView, chooseView,
   * scopeView, addressView and nextView have no counterpart field on the activity.
   */
  public View businessLicenseView;

  public View cardTimeView;

  public View cardTimeEndView;

  public View doorHeadView;

  public View indoorSettingView;

  public View cashierDeskView;

  public View demoView;

  public View chooseView;

  public View scopeView;

  public View addressView;

  public View nextView;

  /**
   * All ids below are required: a missing view, or one whose type differs from the cast, makes the
   * lookup throw with the quoted description, so the activity never receives a partly bound
   * layout.
   */
  public BasicStandardQBpreActivity_ViewBinding(final BasicStandardQBpreActivity target,
      View source) {
    this.target = target;

    View view;
    // The title bar is only stored, not clicked, and is cast to TitlebarView, so the layout's view
    // at this id must be that type.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_businessLicense, "field 'iv_businessLicense' and method 'onClick'");
    target.iv_businessLicense = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_businessLicense, "field 'iv_businessLicense'", ImageView.class);
    businessLicenseView = view;
    // The debouncing listener drops clicks that come in before it re-enables on the main thread,
    // so a fast double tap produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view in this binding calls the same target.onClick, so that method must
        // branch on which view was clicked. Wiring a new id here without a branch there means the
        // tap does nothing visible.
        target.onClick(clicked);
      }
    });
    // tv_choose_mch, edt_name, edt_card_num and the fields after them get no listener from this
    // binding; only the views passed to setOnClickListener react to taps.
    target.tv_choose_mch = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_choose_mch, "field 'tv_choose_mch'", TextView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_num, "field 'edt_card_num'", EditText.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.edt_card_time, "field 'edt_card_time' and method 'onClick'");
    // edt_card_time and edt_card_time_end are cast to TextView, not EditText, and are clickable.
    target.edt_card_time = Utils.castView(view, com.obvetor.linkage.merchants.R.id.edt_card_time, "field 'edt_card_time'", TextView.class);
    cardTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.edt_card_time_end, "field 'edt_card_time_end' and method 'onClick'");
    target.edt_card_time_end = Utils.castView(view, com.obvetor.linkage.merchants.R.id.edt_card_time_end, "field 'edt_card_time_end'", TextView.class);
    cardTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // edt_ziben, tv_fanwei, tv_city and edt_detailed_address are stored only. tv_fanwei and
    // tv_city have no listener here; rl_fanwei and rl_address are wired separately below.
    target.edt_ziben = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_ziben, "field 'edt_ziben'", EditText.class);
    target.tv_fanwei = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_city, "field 'tv_city'", TextView.class);
    target.edt_detailed_address = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head' and method 'onClick'");
    target.img_door_head = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head'", ImageView.class);
    doorHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting' and method 'onClick'");
    target.img_indoor_setting = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
    indoorSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk' and method 'onClick'");
    target.img_cashier_desk = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk'", ImageView.class);
    cashierDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on, each view is bound with "method 'onClick'" only, so no activity field is set
    // and the View field is the only handle kept.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_demo, "method 'onClick'");
    demoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_choose, "method 'onClick'");
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_fanwei, "method 'onClick'");
    scopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field first lets the remaining lines use the
    // activity while the binding already counts as unbound.
    BasicStandardQBpreActivity target = this.target;
    // A second unbind throws here, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, and code that reads them after
    // unbind fails with a NullPointerException.
    target.titlebarView = null;
    target.iv_businessLicense = null;
    target.tv_choose_mch = null;
    target.edt_name = null;
    target.edt_card_num = null;
    target.edt_card_time = null;
    target.edt_card_time_end = null;
    target.edt_ziben = null;
    target.tv_fanwei = null;
    target.tv_city = null;
    target.edt_detailed_address = null;
    target.img_door_head = null;
    target.img_indoor_setting = null;
    target.img_cashier_desk = null;

    // The anonymous listeners capture target, so clearing them stops a view from keeping the
    // activity reachable. The binding's own reference is then dropped as well.
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    cardTimeView.setOnClickListener(null);
    cardTimeView = null;
    cardTimeEndView.setOnClickListener(null);
    cardTimeEndView = null;
    doorHeadView.setOnClickListener(null);
    doorHeadView = null;
    indoorSettingView.setOnClickListener(null);
    indoorSettingView = null;
    cashierDeskView.setOnClickListener(null);
    cashierDeskView = null;
    demoView.setOnClickListener(null);
    demoView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
    scopeView.setOnClickListener(null);
    scopeView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
