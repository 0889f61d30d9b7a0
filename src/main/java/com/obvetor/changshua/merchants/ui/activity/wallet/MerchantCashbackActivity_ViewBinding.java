/*
 * Wires views of a cashback screen's layout into the public fields of MerchantCashbackActivity and
 * later clears them. The constructor must run after the activity's layout has been inflated into
 * source, because every lookup is required. unbind detaches all six fields and may run only once
 * per binding object.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class MerchantCashbackActivity_ViewBinding implements Unbinder {
  public MerchantCashbackActivity target;

  /**
   * Each lookup throws an exception naming the field if its id is absent from source or the view
   * is not of the given class. A layout change that drops or retypes any of these six views
   * therefore breaks the screen at bind time rather than later.
   */
  public MerchantCashbackActivity_ViewBinding(MerchantCashbackActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nestScroview = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.netScroview, "field 'nestScroview'", NestedScrollView.class);
    target.rl_fanxian = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.rl_fanxian, "field 'rl_fanxian'", RelativeLayout.class);
    target.fanxian_money = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.fanxian_money, "field 'fanxian_money'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantCashbackActivity target = this.target;
    // A second call to unbind throws instead of doing nothing. The target reference is dropped
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.nestScroview = null;
    target.rl_fanxian = null;
    target.fanxian_money = null;
    target.mRecyclerView = null;
  }
}
