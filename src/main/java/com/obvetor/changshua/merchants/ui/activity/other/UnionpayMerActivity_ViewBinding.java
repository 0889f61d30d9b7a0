/*
 * Binds the views of a UnionpayMerActivity layout onto the activity's public fields and wires five
 * clickable views so that their clicks reach the activity's single onClick method. The constructor
 * runs the lookups once, against the given source view. It also keeps its own reference to each
 * clickable view. unbind undoes the binding by clearing the activity's fields, detaching the
 * listeners and dropping those references. It is meant to be called once; a second call throws.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class UnionpayMerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as already released.
   */
  public UnionpayMerActivity target;

  /**
   * This and the next four fields keep the clicked views so that unbind can remove their listeners
   * without another lookup.
   */
  public View frontIdCardView;

  public View reverseIdCardView;

  public View fanweiView;

  public View cityView;

  public View nextView;

  /**
   * Each required lookup throws if the id is missing from source or the view is not of the
   * requested class. The text argument names the field or method for that error message.
   */
  public UnionpayMerActivity_ViewBinding(final UnionpayMerActivity target, View source) {
    this.target = target;

    View view;
    target.tv_reportFailMsg = Utils.findRequiredViewAsType(source, R.id.tv_reportFailMsg, "field 'tv_reportFailMsg'", TextView.class);
    target.ly_idCard = Utils.findRequiredViewAsType(source, R.id.ly_idCard, "field 'ly_idCard'", LinearLayout.class);
    target.ly_front = Utils.findRequiredViewAsType(source, R.id.ly_front, "field 'ly_front'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_front_id_card, "field 'iv_front_id_card' and method 'onClick'");
    target.iv_front_id_card = Utils.castView(view, R.id.iv_front_id_card, "field 'iv_front_id_card'", ImageView.class);
    // The local view variable is reused for each clickable view, so it is saved in its field
    // before the next lookup overwrites it.
    frontIdCardView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the main thread
    // has posted the previous one, then forwards the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_reverse = Utils.findRequiredViewAsType(source, R.id.ly_reverse, "field 'ly_reverse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_reverse_id_card, "field 'iv_reverse_id_card' and method 'onClick'");
    target.iv_reverse_id_card = Utils.castView(view, R.id.iv_reverse_id_card, "field 'iv_reverse_id_card'", ImageView.class);
    reverseIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_name = Utils.findRequiredViewAsType(source, R.id.ly_name, "field 'ly_name'", LinearLayout.class);
    target.ly_shenfzNo = Utils.findRequiredViewAsType(source, R.id.ly_shenfzNo, "field 'ly_shenfzNo'", LinearLayout.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdCard, "field 'tvIdCard'", TextView.class);
    target.rl_front_tv = Utils.findRequiredViewAsType(source, R.id.rl_front_tv, "field 'rl_front_tv'", RelativeLayout.class);
    target.ly_manage = Utils.findRequiredViewAsType(source, R.id.ly_manage, "field 'ly_manage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fanwei, "field 'tv_fanwei' and method 'onClick'");
    target.tv_fanwei = Utils.castView(view, R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
    fanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_district = Utils.findRequiredViewAsType(source, R.id.ly_district, "field 'ly_district'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // The next button is bound only for its click, so nextView is the only reference the binding
    // keeps to it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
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
    UnionpayMerActivity target = this.target;
    // Reading target into a local first lets the method both detect a second unbind and keep
    // working on the activity after the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reportFailMsg = null;
    target.ly_idCard = null;
    target.ly_front = null;
    target.iv_front_id_card = null;
    target.ly_reverse = null;
    target.iv_reverse_id_card = null;
    target.ly_name = null;
    target.ly_shenfzNo = null;
    target.edit_name = null;
    target.tvIdCard = null;
    target.rl_front_tv = null;
    target.ly_manage = null;
    target.tv_fanwei = null;
    target.ly_district = null;
    target.tv_city = null;
    target.rl_address = null;
    target.edt_detailed_address = null;
    target.titlebarView = null;

    // The listeners are anonymous classes that capture target, so they are removed before the view
    // references are dropped.
    frontIdCardView.setOnClickListener(null);
    frontIdCardView = null;
    reverseIdCardView.setOnClickListener(null);
    reverseIdCardView = null;
    fanweiView.setOnClickListener(null);
    fanweiView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
