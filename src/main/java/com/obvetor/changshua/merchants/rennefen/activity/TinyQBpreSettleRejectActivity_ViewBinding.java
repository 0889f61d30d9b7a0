/*
 * Butter Knife binding for TinyQBpreSettleRejectActivity. The constructor looks up each required
 * view under source and stores it in the activity's fields. It also sends clicks on three views to
 * the activity's single onClick(View). Those three views are kept in this object so unbind() can
 * detach their listeners. unbind() must follow the constructor, and only once.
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

public class TinyQBpreSettleRejectActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, which is how a second unbind() call is detected.
   */
  public TinyQBpreSettleRejectActivity target;

  public View viewAddCardRl;

  public View viewLyBack;

  public View viewBtnNext;

  /**
   * Each lookup throws if its id is missing from source, and the error message names the quoted
   * field or method.
   */
  public TinyQBpreSettleRejectActivity_ViewBinding(final TinyQBpreSettleRejectActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // add_card_rl is both a field and a click target. It is fetched once as a View, cast to
    // ImageView for the field, and kept as viewAddCardRl.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.add_card_rl, "field 'add_card_rl' and method 'onClick'");
    target.add_card_rl = Utils.castView(view, com.obvetor.linkage.merchants.R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
    viewAddCardRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name_right = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_name_right, "field 'tv_name_right'", TextView.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_num, "field 'edt_card_num'", EditText.class);
    target.edt_card_phone = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_phone, "field 'edt_card_phone'", EditText.class);
    target.tv_next = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_next, "field 'tv_next'", TextView.class);
    // ly_back and btn_next get click handlers only, with no activity field, so onClick must tell
    // them apart by view id.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_back, "method 'onClick'");
    viewLyBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TinyQBpreSettleRejectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tv_remark = null;
    target.add_card_rl = null;
    target.tv_name_right = null;
    target.edt_card_num = null;
    target.edt_card_phone = null;
    target.tv_next = null;

    // Each listener captures target, so clearing it stops the views from keeping the activity
    // reachable.
    viewAddCardRl.setOnClickListener(null);
    viewAddCardRl = null;
    viewLyBack.setOnClickListener(null);
    viewLyBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
