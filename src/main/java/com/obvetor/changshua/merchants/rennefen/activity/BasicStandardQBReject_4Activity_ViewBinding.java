/*
 * Connects a BasicStandardQBReject_4Activity to its layout. The constructor stores the title bar
 * and the three store photo images in the activity's fields, and routes clicks on ly_back and
 * btn_next to the activity's onClick. The photo images get no listener here. unbind nulls those
 * fields, removes the two listeners, and throws if called a second time.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class BasicStandardQBReject_4Activity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which checks for null to reject a repeated call.
   */
  public BasicStandardQBReject_4Activity target;

  public View backView;

  public View nextView;

  public BasicStandardQBReject_4Activity_ViewBinding(final BasicStandardQBReject_4Activity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.img_door_head = Utils.findRequiredViewAsType(source, R.id.img_door_head, "field 'img_door_head'", ImageView.class);
    target.img_cashier_desk = Utils.findRequiredViewAsType(source, R.id.img_cashier_desk, "field 'img_cashier_desk'", ImageView.class);
    target.img_indoor_setting = Utils.findRequiredViewAsType(source, R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
    // ly_back and btn_next are not stored in the activity; they are kept in backView and nextView
    // only so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.ly_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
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
    BasicStandardQBReject_4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.img_door_head = null;
    target.img_cashier_desk = null;
    target.img_indoor_setting = null;

    // Clearing each listener releases the anonymous class that holds the activity.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
