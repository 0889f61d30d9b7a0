/*
 * Connects the laid-out views to RzStandardCardActivtiy's fields and routes clicks to its OnClick.
 * The constructor looks up each view in source, failing when a required one is missing or of the
 * wrong type, and gives the five clickable views a DebouncingOnClickListener. unbind clears the
 * Activity's view fields and those listeners; it must follow the constructor and can run only
 * once.
 */
package com.obvetor.changshua.merchants.ui.activity.standard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

/**
 * Keeps the target and the clickable views so that unbind can reach them later.
 */
public class RzStandardCardActivtiy_ViewBinding implements Unbinder {
  public RzStandardCardActivtiy target;

  public View ivAuthorizationView;

  public View lyMubanDownView;

  public View imgDemoView;

  public View lyBackView;

  public View btnNextView;

  public RzStandardCardActivtiy_ViewBinding(final RzStandardCardActivtiy target, View source) {
    this.target = target;

    View view;
    // Each message string names the field or method and is used in the error raised when that
    // lookup fails.
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.add_card_rl = Utils.findRequiredViewAsType(source, R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
    target.ly_Iscard = Utils.findRequiredViewAsType(source, R.id.ly_Iscard, "field 'ly_Iscard'", LinearLayout.class);
    target.tv_name_right = Utils.findRequiredViewAsType(source, R.id.tv_name_right, "field 'tv_name_right'", TextView.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", TextView.class);
    // iv_authorization is both a field and a click target, so it is found once, cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_authorization, "field 'iv_authorization' and method 'OnClick'");
    target.iv_authorization = Utils.castView(view, R.id.iv_authorization, "field 'iv_authorization'", ImageView.class);
    ivAuthorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // ly_mubanDown, img_demo, ly_back and btn_next only feed OnClick, so they are kept here as
    // plain Views and never assigned to the Activity.
    view = Utils.findRequiredView(source, R.id.ly_mubanDown, "method 'OnClick'");
    lyMubanDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_demo, "method 'OnClick'");
    imgDemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_back, "method 'OnClick'");
    lyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'OnClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RzStandardCardActivtiy target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_remark = null;
    target.add_card_rl = null;
    target.ly_Iscard = null;
    target.tv_name_right = null;
    target.edt_card_num = null;
    target.edt_phone = null;
    target.iv_authorization = null;
    target.titlebarView = null;

    // Listeners are removed so the views no longer reach the Activity through the anonymous
    // listener classes.
    ivAuthorizationView.setOnClickListener(null);
    ivAuthorizationView = null;
    lyMubanDownView.setOnClickListener(null);
    lyMubanDownView = null;
    imgDemoView.setOnClickListener(null);
    imgDemoView = null;
    lyBackView.setOnClickListener(null);
    lyBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
