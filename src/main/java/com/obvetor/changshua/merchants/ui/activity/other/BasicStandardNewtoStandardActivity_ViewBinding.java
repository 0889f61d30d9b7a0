/*
 * Binds BasicStandardNewtoStandardActivity's title bar and forwards taps on eleven layout views to
 * its onClick(View). It matches BasicStandardNewActivity_ViewBinding, except that
 * img_businesslicense is not bound and img_Licence is bound last. The clicked views get no
 * activity fields. They live in this class so that unbind can remove the listeners, and unbind
 * throws if the bindings are already cleared.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class BasicStandardNewtoStandardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind checks for null on entry and then nulls it.
   */
  public BasicStandardNewtoStandardActivity target;

  /**
   * These eleven View fields mirror the listener setups in the constructor and the removals in
   * unbind, in the same order.
   */
  public View chooseView;

  public View doorHeadView;

  public View cashierDeskView;

  public View indoorSettingView;

  public View mchView;

  public View fanweiView;

  public View addressView;

  public View nextView;

  public View cardView;

  public View settleView;

  public View licenceView;

  /**
   * If the layout under source lacks one of these ids, findRequiredView throws
   * IllegalStateException with the description in its message. Bindings already made stay
   * assigned.
   */
  public BasicStandardNewtoStandardActivity_ViewBinding(final BasicStandardNewtoStandardActivity target,
      View source) {
    this.target = target;

    View view;
    // R here is butterknife.R, and every other id names com.obvetor.linkage.merchants.R
    // explicitly.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_choose, "method 'onClick'");
    chooseView = view;
    // Each debouncing listener skips a tap that lands before the main thread resets the shared
    // enabled flag, so quick taps on different views reach onClick only once. onClick has to
    // switch on v.getId().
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
    // img_Licence is bound here, while img_businesslicense is not bound anywhere in this class.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_Licence, "method 'onClick'");
    licenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets target be nulled before clearing, so a repeated call fails at the check
    // rather than on the nulled view fields.
    BasicStandardNewtoStandardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;

    // Detaching the listeners removes each view's reference to a listener that captures the
    // activity. All eleven fields are non-null here because the constructor completed.
    chooseView.setOnClickListener(null);
    chooseView = null;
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
    licenceView.setOnClickListener(null);
    licenceView = null;
  }
}
