/*
 * Connects TinyPicQBActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view and casts it into the activity field. The three image
 * views and the next button each get a DebouncingOnClickListener that forwards to the activity's
 * onClick. Those four views are also kept here so that unbind can detach their listeners.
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

public class TinyPicQBActivity_ViewBinding implements Unbinder {
  public TinyPicQBActivity target;

  public View doorHeadView;

  public View cashierDeskView;

  public View indoorSettingView;

  public View nextButtonView;

  public TinyPicQBActivity_ViewBinding(TinyPicQBActivity target, View source) {
    this.target = target;

    View view;
    // The title bar is looked up through the R class imported from butterknife, matching the
    // BindView annotation, while the other views use the app's R.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head' and method 'onClick'");
    target.img_door_head = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head'", ImageView.class);
    doorHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk' and method 'onClick'");
    target.img_cashier_desk = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk'", ImageView.class);
    cashierDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting' and method 'onClick'");
    target.img_indoor_setting = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
    indoorSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Undoes the constructor: it clears the activity fields and detaches the four click listeners.
   */
  @Override
  public void unbind() {
    TinyPicQBActivity target = this.target;
    // target is cleared first, so a second unbind finds null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.img_door_head = null;
    target.img_cashier_desk = null;
    target.img_indoor_setting = null;
    target.btn_next = null;

    // Removing each listener drops the anonymous class that captured the activity; nulling the
    // fields then releases the views.
    doorHeadView.setOnClickListener(null);
    doorHeadView = null;
    cashierDeskView.setOnClickListener(null);
    cashierDeskView = null;
    indoorSettingView.setOnClickListener(null);
    indoorSettingView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
