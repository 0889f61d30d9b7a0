/*
 * Binds BasicStandardNewActivity's title bar and routes taps on eleven layout views to its
 * onClick(View). Compared with BasicStandardActivity_ViewBinding in this package, it adds img_Card
 * and img_Settle. Only titlebarView becomes an activity field, and the eleven clickable views are
 * held here only so that unbind can detach them. unbind can be used once: a second call throws
 * because target is already null.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class BasicStandardNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and used there as the marker that the bindings are still live.
   */
  public BasicStandardNewActivity target;

  /**
   * Each View field below pairs with one setOnClickListener call in the constructor and one
   * removal in unbind. Adding a clickable id means changing all three places.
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

  public View cardView;

  public View settleView;

  /**
   * Requires the inflated layout under source. A missing id stops the constructor with an
   * IllegalStateException that names the description, for example method 'onClick', and earlier
   * bindings stay in place.
   */
  public BasicStandardNewActivity_ViewBinding(final BasicStandardNewActivity target, View source) {
    this.target = target;

    View view;
    // The title id resolves through butterknife.R, while the other ids come from
    // com.obvetor.linkage.merchants.R.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_choose, "method 'onClick'");
    chooseView = view;
    // Taps pass through a debouncing listener whose enabled flag is shared across listeners and
    // restored on the next main-thread pass. Rapid taps on two of these views therefore call
    // onClick only once. The activity tells the eleven senders apart by v.getId().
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
    // img_Card and img_Settle follow the same pattern as the views above and are detached last in
    // unbind.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_Card, "method 'onClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_Settle, "method 'onClick'");
    settleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the field right after the check makes a second unbind throw instead of dereferencing
    // the nulled view fields.
    BasicStandardNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;

    // Removing the listeners breaks the path from each view to the listener that captures the
    // activity. Every field is non-null here because construction finished.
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
    cardView.setOnClickListener(null);
    cardView = null;
    settleView.setOnClickListener(null);
    settleView = null;
  }
}
