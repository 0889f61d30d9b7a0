/*
 * Connects the fee screen's fields to views in its inflated layout and later releases them. The
 * constructor looks up each required view by id and assigns it to the matching field on the
 * activity. unbind sets every one of those fields to null. The constructor must run before the
 * activity reads any of these fields, and unbind may succeed only once for each binding.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class AdditionFeeActivity_ViewBinding implements Unbinder {
  public AdditionFeeActivity target;

  public AdditionFeeActivity_ViewBinding(AdditionFeeActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the id is absent from the
    // layout or the view is of another class, so a layout change surfaces here rather than as a
    // later null.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.surchargeLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.surchargeLin, "field 'surchargeLin'", LinearLayout.class);
    target.surchargeChildLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.surchargeChildLin, "field 'surchargeChildLin'", LinearLayout.class);
    target.terminalServiceFeeRel = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.terminalServiceFeeRel, "field 'terminalServiceFeeRel'", RelativeLayout.class);
    target.terminalServiceFee = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.terminalServiceFee, "field 'terminalServiceFee'", TextView.class);
    target.trafficFeeRel = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.trafficFeeRel, "field 'trafficFeeRel'", RelativeLayout.class);
    target.trafficFee = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.trafficFee, "field 'trafficFee'", TextView.class);
    target.withdrawalFeeRel = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.withdrawalFeeRel, "field 'withdrawalFeeRel'", RelativeLayout.class);
    target.withdrawalFee = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.withdrawalFee, "field 'withdrawalFee'", TextView.class);
  }

  @Override
  public void unbind() {
    AdditionFeeActivity target = this.target;
    // A second unbind call throws instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later call on this binding meets the check
    // above.
    this.target = null;

    target.titlebarView = null;
    target.surchargeLin = null;
    target.surchargeChildLin = null;
    target.terminalServiceFeeRel = null;
    target.terminalServiceFee = null;
    target.trafficFeeRel = null;
    target.trafficFee = null;
    target.withdrawalFeeRel = null;
    target.withdrawalFee = null;
  }
}
