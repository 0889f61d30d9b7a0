/*
 * Binds TinyPicFullQBActivity to its layout. The title bar is only looked up, while the three
 * image tiles and the next button are each looked up, type-checked into the activity's public
 * fields and given a debouncing listener. Every listener calls the activity's onClick with the
 * tapped view, and onClick switches on its id. Each of the four clickable views is also kept here
 * so unbind can detach its listener.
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

public class TinyPicFullQBActivity_ViewBinding implements Unbinder {
  public TinyPicFullQBActivity target;

  public View viewImgDoorHead;

  public View viewImgCashierDesk;

  public View viewImgIndoorSetting;

  public View viewBtnNext;

  public TinyPicFullQBActivity_ViewBinding(final TinyPicFullQBActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view is not an ImageView. The description string names both the field and the method, so
    // those failures say which binding broke.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head' and method 'onClick'");
    target.img_door_head = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head'", ImageView.class);
    viewImgDoorHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk' and method 'onClick'");
    target.img_cashier_desk = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk'", ImageView.class);
    viewImgCashierDesk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting' and method 'onClick'");
    target.img_indoor_setting = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
    viewImgIndoorSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TinyPicFullQBActivity target = this.target;
    // The guard relies on target being nulled just below, which makes a second unbind throw
    // instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first, so the activity no longer refers to the layout
    // after unbinding.
    target.titlebarView = null;
    target.img_door_head = null;
    target.img_cashier_desk = null;
    target.img_indoor_setting = null;
    target.btn_next = null;

    // Clearing each listener drops the anonymous listener that refers to the activity, so a view
    // that outlives the binding no longer calls onClick.
    viewImgDoorHead.setOnClickListener(null);
    viewImgDoorHead = null;
    viewImgCashierDesk.setOnClickListener(null);
    viewImgCashierDesk = null;
    viewImgIndoorSetting.setOnClickListener(null);
    viewImgIndoorSetting = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
