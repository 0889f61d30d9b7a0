/*
 * Looks up each of WithdrawalDetailsActivity's eleven bound views by id in the source view and
 * assigns them to its fields. unbind nulls the same eleven fields. No click listeners are set
 * here, so there is nothing to detach. Every lookup is required, so a layout missing any of these
 * ids fails while binding instead of leaving a field null.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class WithdrawalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and then used to detect a repeated unbind.
   */
  public WithdrawalDetailsActivity target;

  public WithdrawalDetailsActivity_ViewBinding(WithdrawalDetailsActivity target, View source) {
    this.target = target;

    // The title id resolves through the imported butterknife R, matching the activity's
    // annotation; every other view spells out the app's own R.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.img_payType = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.img_payType, "field 'img_payType'", ImageView.class);
    target.money = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.money, "field 'money'", IconFontTextView.class);
    target.tixian_type = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tixian_type, "field 'tixian_type'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_extractState = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_extractState, "field 'tv_extractState'", TextView.class);
    target.tv_acctDate = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_acctDate, "field 'tv_acctDate'", TextView.class);
    target.tv_serialNo = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_serialNo, "field 'tv_serialNo'", TextView.class);
    // The fail-message row is bound like the rest even though showResult only makes it visible for
    // a failed withdrawal.
    target.rl_failMsg = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.rl_failMsg, "field 'rl_failMsg'", RelativeLayout.class);
    target.tv_failMsg = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_failMsg, "field 'tv_failMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalDetailsActivity target = this.target;
    // A second call throws rather than silently nulling fields of an activity that is already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the view tree be collected once the activity is done with it.
    target.titlebarView = null;
    target.img_payType = null;
    target.money = null;
    target.tixian_type = null;
    target.tv_createTime = null;
    target.tv_amount = null;
    target.tv_extractState = null;
    target.tv_acctDate = null;
    target.tv_serialNo = null;
    target.rl_failMsg = null;
    target.tv_failMsg = null;
  }
}
