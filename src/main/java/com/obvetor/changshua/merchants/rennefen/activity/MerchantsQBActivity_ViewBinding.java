/*
 * Connects MerchantsQBActivity's annotated fields to the views in a given root view and sends
 * clicks on five of them to the activity's onClick. The constructor looks up each view by id,
 * failing if a required one is missing, and for the clickable ones it also keeps the view in its
 * own field and attaches a DebouncingOnClickListener. unbind reverses this: it clears every
 * activity field, detaches the five listeners and drops its own references, and it may run only
 * once.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

import me.grantland.widget.AutofitTextView;

public class MerchantsQBActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  public MerchantsQBActivity target;

  /**
   * These five fields keep the clickable views so unbind can remove their listeners after the
   * activity's own view fields have been set to null.
   */
  public View updateMerNameView;

  public View merNumView;

  public View updateCardView;

  public View addTerminalView;

  public View lookView;

  /**
   * Every lookup uses a "required" helper, so a missing id stops binding at that view, and the
   * description string names the field or method for that failure.
   */
  public MerchantsQBActivity_ViewBinding(final MerchantsQBActivity target, View source) {
    this.target = target;

    View view;
    // Like the activity's annotation, this id comes from butterknife.R, while every other id below
    // is written with the app's full R path.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mer_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mer_name, "field 'mer_name'", AutofitTextView.class);
    target.img_shenhe = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.img_shenhe, "field 'img_shenhe'", ImageView.class);
    // For a view that has both a field and a click method, it is first fetched as a plain View,
    // then cast for the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.update_mer_name, "field 'update_mer_name' and method 'onClick'");
    target.update_mer_name = Utils.castView(view, com.obvetor.linkage.merchants.R.id.update_mer_name, "field 'update_mer_name'", LinearLayout.class);
    updateMerNameView = view;
    // DebouncingOnClickListener calls doClick only for clicks it does not filter, and each of the
    // five listeners passes the clicked view to the same target.onClick, which then selects the
    // action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.mer_num, "field 'mer_num' and method 'onClick'");
    target.mer_num = Utils.castView(view, com.obvetor.linkage.merchants.R.id.mer_num, "field 'mer_num'", TextView.class);
    merNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views with no click handler are found and cast in one step, and nothing is kept for them
    // here because unbind only needs to null the activity field.
    target.rl_businessLicCode = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.rl_businessLicCode, "field 'rl_businessLicCode'", RelativeLayout.class);
    target.rl_businessLicTime = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.rl_businessLicTime, "field 'rl_businessLicTime'", RelativeLayout.class);
    target.businessLicCode = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.businessLicCode, "field 'businessLicCode'", TextView.class);
    target.businessLicTime = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.businessLicTime, "field 'businessLicTime'", TextView.class);
    target.mer_time = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mer_time, "field 'mer_time'", TextView.class);
    target.mer_address = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mer_address, "field 'mer_address'", TextView.class);
    target.mccName = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mccName, "field 'mccName'", TextView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.updateCard, "field 'updateCard' and method 'onClick'");
    target.updateCard = Utils.castView(view, com.obvetor.linkage.merchants.R.id.updateCard, "field 'updateCard'", LinearLayout.class);
    updateCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.settlement_name_1 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.settlement_name_1, "field 'settlement_name_1'", TextView.class);
    target.settlement_card = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.settlement_card, "field 'settlement_card'", TextView.class);
    target.idCard_time = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.idCard_time, "field 'idCard_time'", TextView.class);
    target.snCode = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.snCode, "field 'snCode'", TextView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_add, "field 'ly_add' and method 'onClick'");
    target.ly_add = Utils.castView(view, com.obvetor.linkage.merchants.R.id.ly_add, "field 'ly_add'", LinearLayout.class);
    addTerminalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ly_tools = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ly_tools, "field 'ly_tools'", LinearLayout.class);
    target.machine_type = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.machine_type, "field 'machine_type'", TextView.class);
    target.machine_model = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.machine_model, "field 'machine_model'", TextView.class);
    target.machine_terminal_no = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.machine_terminal_no, "field 'machine_terminal_no'", TextView.class);
    target.machine_traffic_no = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.machine_traffic_no, "field 'machine_traffic_no'", TextView.class);
    target.machine_time = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.machine_time, "field 'machine_time'", TextView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_look, "field 'ly_look' and method 'onClick'");
    target.ly_look = Utils.castView(view, com.obvetor.linkage.merchants.R.id.ly_look, "field 'ly_look'", LinearLayout.class);
    lookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * After unbind the activity's bound fields are null, so any later code that reads them would see
   * no views.
   */
  @Override
  public void unbind() {
    MerchantsQBActivity target = this.target;
    // Running unbind a second time fails here instead of trying to detach listeners from
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared in the same order they were bound in the constructor.
    target.titlebarView = null;
    target.mer_name = null;
    target.img_shenhe = null;
    target.update_mer_name = null;
    target.mer_num = null;
    target.rl_businessLicCode = null;
    target.rl_businessLicTime = null;
    target.businessLicCode = null;
    target.businessLicTime = null;
    target.mer_time = null;
    target.mer_address = null;
    target.mccName = null;
    target.updateCard = null;
    target.settlement_name_1 = null;
    target.settlement_card = null;
    target.idCard_time = null;
    target.snCode = null;
    target.ly_add = null;
    target.ly_tools = null;
    target.machine_type = null;
    target.machine_model = null;
    target.machine_terminal_no = null;
    target.machine_traffic_no = null;
    target.machine_time = null;
    target.ly_look = null;

    // Detaching each listener removes the anonymous class that holds the activity, and then the
    // view reference is dropped.
    updateMerNameView.setOnClickListener(null);
    updateMerNameView = null;
    merNumView.setOnClickListener(null);
    merNumView = null;
    updateCardView.setOnClickListener(null);
    updateCardView = null;
    addTerminalView.setOnClickListener(null);
    addTerminalView = null;
    lookView.setOnClickListener(null);
    lookView = null;
  }
}
