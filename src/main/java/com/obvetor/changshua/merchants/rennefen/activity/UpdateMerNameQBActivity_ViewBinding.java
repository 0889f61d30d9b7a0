/*
 * Connects the merchant-name screen's views to UpdateMerNameQBActivity's fields and forwards taps
 * on the business-scope text, the two photo images and the next button to its onClick, the same
 * four ids that method switches on. Each listener is a debouncing one, on top of the activity's
 * own repeat-click check. unbind nulls the six fields, detaches the four listeners and throws if
 * run twice.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class UpdateMerNameQBActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to detect a repeated call.
   */
  public UpdateMerNameQBActivity target;

  /**
   * The four click views are held only so unbind can remove their listeners.
   */
  public View businessScopeView;

  public View doorHeadView;

  public View indoorSettingView;

  public View nextView;

  public UpdateMerNameQBActivity_ViewBinding(final UpdateMerNameQBActivity target, View source) {
    this.target = target;

    View view;
    // Uses butterknife.R.id.title, matching the @BindView on titlebarView, while every other id
    // comes from the app's R class.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // A required lookup followed by a cast to TextView; the description string appears in the
    // error if the view is missing or of another type.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.businessScope, "field 'businessScope' and method 'onClick'");
    target.businessScope = Utils.castView(view, com.obvetor.linkage.merchants.R.id.businessScope, "field 'businessScope'", TextView.class);
    businessScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head' and method 'onClick'");
    target.img_door_head = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head'", ImageView.class);
    doorHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting' and method 'onClick'");
    target.img_indoor_setting = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
    indoorSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_card_phone = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_phone, "field 'edt_card_phone'", EditText.class);
    target.tv_businessName = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_businessName, "field 'tv_businessName'", TextView.class);
    // btn_next gets a listener but no field, since the activity declares none for it.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateMerNameQBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.businessScope = null;
    target.img_door_head = null;
    target.img_indoor_setting = null;
    target.edt_card_phone = null;
    target.tv_businessName = null;

    // Listeners are removed after the target's fields are cleared; the saved view references still
    // point at the views here.
    businessScopeView.setOnClickListener(null);
    businessScopeView = null;
    doorHeadView.setOnClickListener(null);
    doorHeadView = null;
    indoorSettingView.setOnClickListener(null);
    indoorSettingView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
