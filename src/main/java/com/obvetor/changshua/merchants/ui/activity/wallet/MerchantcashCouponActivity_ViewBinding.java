/*
 * Binds the title bar, tab strip and view pager of MerchantcashCouponActivity to its fields. It
 * fails at bind time with an exception if any of the three ids is missing or belongs to another
 * view class.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class MerchantcashCouponActivity_ViewBinding implements Unbinder {
  public MerchantcashCouponActivity target;

  public MerchantcashCouponActivity_ViewBinding(MerchantcashCouponActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mMyTab = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mytab, "field 'mMyTab'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MerchantcashCouponActivity target = this.target;
    // Calling unbind twice throws; the target reference is cleared before its three fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mMyTab = null;
    target.mViewpager = null;
  }
}
