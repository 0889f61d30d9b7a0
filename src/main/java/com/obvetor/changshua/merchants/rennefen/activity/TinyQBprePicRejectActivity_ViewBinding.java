/*
 * ButterKnife view binding that fills the activity's title bar and three photo ImageView fields
 * from the inflated layout. It routes ly_back and btn_next clicks to the activity's onClick
 * through DebouncingOnClickListener. The findRequired lookups throw if a view is missing. unbind
 * clears everything this constructor set.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class TinyQBprePicRejectActivity_ViewBinding implements Unbinder {
  public TinyQBprePicRejectActivity target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  public View viewLyBack;

  public View viewBtnNext;

  public TinyQBprePicRejectActivity_ViewBinding(final TinyQBprePicRejectActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.img_door_head = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head'", ImageView.class);
    target.img_cashier_desk = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk'", ImageView.class);
    target.img_indoor_setting = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
    // Only ly_back and btn_next receive listeners here; the photo ImageViews are just assigned.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_back, "method 'onClick'");
    viewLyBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onClick'");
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
    TinyQBprePicRejectActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.img_door_head = null;
    target.img_cashier_desk = null;
    target.img_indoor_setting = null;

    viewLyBack.setOnClickListener(null);
    viewLyBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
