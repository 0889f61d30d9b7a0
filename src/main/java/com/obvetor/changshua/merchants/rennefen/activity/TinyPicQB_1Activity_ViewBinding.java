/*
 * Binds the activity's title bar, three photo views and next button to its fields, and sends
 * clicks on the four clickable views to the activity's single onClick. Each clickable view is also
 * kept in a field so unbind can remove its listener later. unbind clears the target's fields and
 * can succeed only once.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class TinyPicQB_1Activity_ViewBinding implements Unbinder {
  public TinyPicQB_1Activity target;

  public View viewDoorHead;

  public View viewCashierDesk;

  public View viewIndoorSetting;

  public View viewBtnNext;

  public TinyPicQB_1Activity_ViewBinding(final TinyPicQB_1Activity target, View source) {
    this.target = target;

    View view;
    // The title bar uses butterknife.R.id.title from the import above, while the other ids are
    // qualified with the app's R class.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // findRequiredView fails with the quoted description if the layout lacks this view, and
    // castView then checks its type.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head' and method 'onClick'");
    target.img_door_head = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head'", ImageView.class);
    viewDoorHead = view;
    // DebouncingOnClickListener filters taps before the activity's own ClickDebounce check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk' and method 'onClick'");
    target.img_cashier_desk = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk'", ImageView.class);
    viewCashierDesk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting' and method 'onClick'");
    target.img_indoor_setting = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
    viewIndoorSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TinyPicQB_1Activity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.img_door_head = null;
    target.img_cashier_desk = null;
    target.img_indoor_setting = null;
    target.btn_next = null;

    // Listeners are removed so these views no longer hold the inner classes that reference the
    // activity.
    viewDoorHead.setOnClickListener(null);
    viewDoorHead = null;
    viewCashierDesk.setOnClickListener(null);
    viewCashierDesk = null;
    viewIndoorSetting.setOnClickListener(null);
    viewIndoorSetting = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
