/*
 * Binds the store-photo screen's views into DoorimgActivity's fields and wires the three image
 * views' clicks to the activity's OnClick. Each clickable view is also kept in a field of this
 * class, so unbind can remove its listener later. unbind clears every field and listener, and it
 * can run only once.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class DoorimgActivity_ViewBinding implements Unbinder {
  public DoorimgActivity target;

  /**
   * Kept only so unbind can detach the click listener from the storefront view.
   */
  public View viewDoorHead;

  public View viewCashierDesk;

  public View viewIndoorSetting;

  public DoorimgActivity_ViewBinding(final DoorimgActivity target, View source) {
    this.target = target;

    // Reused temporary for each clickable view, found once and then both cast into the target
    // field and given a listener.
    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.ly_type = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ly_type, "field 'ly_type'", LinearLayout.class);
    // The error text names both the field and the OnClick method, since this one view is needed
    // for each.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head' and method 'OnClick'");
    target.img_door_head = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head'", ImageView.class);
    viewDoorHead = view;
    // The library's DebouncingOnClickListener filters repeated clicks before forwarding to
    // target.OnClick, which then applies its own ClickDebounce check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The cashier-desk view is bound the same way as the storefront view, with the same shared
    // OnClick handler.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk' and method 'OnClick'");
    target.img_cashier_desk = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk'", ImageView.class);
    viewCashierDesk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The indoor view is bound the same way; OnClick tells the three apart by view id.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting' and method 'OnClick'");
    target.img_indoor_setting = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
    viewIndoorSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoorimgActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.ly_type = null;
    target.img_door_head = null;
    target.img_cashier_desk = null;
    target.img_indoor_setting = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    viewDoorHead.setOnClickListener(null);
    viewDoorHead = null;
    viewCashierDesk.setOnClickListener(null);
    viewCashierDesk = null;
    viewIndoorSetting.setOnClickListener(null);
    viewIndoorSetting = null;
  }
}
