/*
 * Wires the first BasicStandard activity's layout for clicks. The constructor stores only the
 * title bar on the activity and attaches a debounced listener to nine other views. Each listener
 * forwards to the activity's onClick(View), and the nine views are kept only in this object's
 * fields. unbind, called once, clears the title bar field and removes all nine listeners; a second
 * call throws.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class BasicStandard_1Activity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the title bar field and the click callbacks. It becomes null after unbind.
   */
  public BasicStandard_1Activity target;

  /**
   * None of these nine clickable views has a field on the activity, so these references exist only
   * so unbind can detach their listeners.
   */
  public View chooseView;

  public View businessLicenseView;

  public View doorHeadView;

  public View cashierDeskView;

  public View indoorSettingView;

  public View merchantView;

  public View scopeView;

  public View addressView;

  public View nextView;

  /**
   * Each id must be present in source. A missing view, or a title view of another type, makes the
   * lookup throw with the quoted description instead of binding partially.
   */
  public BasicStandard_1Activity_ViewBinding(final BasicStandard_1Activity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_choose, "method 'onClick'");
    chooseView = view;
    // The debouncing listener ignores further clicks until it re-enables on the main thread, so
    // rapid taps produce one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine views call the same target.onClick, so the activity has to branch on the
        // clicked view to tell rl_choose from btn_next and the rest.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_businesslicense, "method 'onClick'");
    businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_door_head, "method 'onClick'");
    doorHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "method 'onClick'");
    cashierDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "method 'onClick'");
    indoorSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_mch, "method 'onClick'");
    merchantView = view;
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
    BasicStandard_1Activity target = this.target;
    // A second unbind is rejected here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // titlebarView is the only activity field this binding sets, so it is the only one nulled.
    target.titlebarView = null;

    // The listeners capture target, so clearing each one breaks the link from the view to the
    // activity before the reference here is dropped.
    chooseView.setOnClickListener(null);
    chooseView = null;
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    doorHeadView.setOnClickListener(null);
    doorHeadView = null;
    cashierDeskView.setOnClickListener(null);
    cashierDeskView = null;
    indoorSettingView.setOnClickListener(null);
    indoorSettingView = null;
    merchantView.setOnClickListener(null);
    merchantView = null;
    scopeView.setOnClickListener(null);
    scopeView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
