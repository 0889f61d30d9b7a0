/*
 * Binds BasicStandardActivity's title bar field and sends taps on nine layout views to the
 * activity's onClick(View). Apart from titlebarView, none of the clicked views is stored on the
 * activity. This class keeps each one in its own field so that unbind can detach the listeners.
 * unbind must run only once: it nulls target first, then clears the activity field and each of the
 * nine listeners.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class BasicStandardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check in unbind relies on this.
   */
  public BasicStandardActivity target;

  /**
   * chooseView through nextView exist only for unbind, since the activity has no fields for these
   * views.
   */
  public View chooseView;

  public View businessLicenseView;

  public View doorHeadView;

  public View cashierDeskView;

  public View indoorSettingView;

  public View mchView;

  public View fanweiView;

  public View addressView;

  public View nextView;

  /**
   * Throws IllegalStateException from findRequiredView as soon as one of the ids is absent under
   * source. The message quotes the description, such as method 'onClick' for rl_choose, and
   * bindings made before that point remain.
   */
  public BasicStandardActivity_ViewBinding(final BasicStandardActivity target, View source) {
    this.target = target;

    View view;
    // R in this file is butterknife.R. All other ids are spelled out against
    // com.obvetor.linkage.merchants.R.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_choose, "method 'onClick'");
    chooseView = view;
    // The debouncing listener ignores a tap that arrives before the main thread re-enables clicks,
    // and that flag is shared across all such listeners. As a result, a fast double tap yields a
    // single onClick call. onClick must branch on v.getId() because all nine views use it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_businesslicense, "method 'onClick'");
    businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_door_head, "method 'onClick'");
    doorHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "method 'onClick'");
    cashierDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "method 'onClick'");
    indoorSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_mch, "method 'onClick'");
    mchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_fanwei, "method 'onClick'");
    fanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and nulling the field before any other step makes a repeated call fail at the
    // check rather than on the nulled view fields.
    BasicStandardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures the activity.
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
    mchView.setOnClickListener(null);
    mchView = null;
    fanweiView.setOnClickListener(null);
    fanweiView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
