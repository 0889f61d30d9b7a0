/*
 * Binds the red-envelope screen's views into MemberRedenvelopeActivity's fields by id, and routes
 * clicks on cumulativeAmount and viewRecords to its onClick. The constructor looks up each view in
 * source, and the ButterKnife helpers throw if a view is missing or has the wrong type. unbind
 * reverses the work by clearing every field and both click listeners, and it may be called only
 * once per binding.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class MemberRedenvelopeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings have already been
   * cleared.
   */
  public MemberRedenvelopeActivity target;

  /**
   * Kept only so that unbind can remove the click listener after the activity field is nulled.
   */
  public View viewRecordsView;

  public View cumulativeAmountView;

  /**
   * Binding order does not matter, because each lookup is independent. It only needs source to
   * hold every id referenced here.
   */
  public MemberRedenvelopeActivity_ViewBinding(final MemberRedenvelopeActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nestScroview = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.netScroview, "field 'nestScroview'", NestedScrollView.class);
    target.vip_Red = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.vip_Red, "field 'vip_Red'", LinearLayout.class);
    target.img_activty = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.img_activty, "field 'img_activty'", ImageView.class);
    target.maximumAmount = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.maximumAmount, "field 'maximumAmount'", IconFontTextView.class);
    target.thawAmountThreshold = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.thawAmountThreshold, "field 'thawAmountThreshold'", TextView.class);
    target.remainingRedPackets = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.remainingRedPackets, "field 'remainingRedPackets'", IconFontTextView.class);
    target.img_state = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.img_state, "field 'img_state'", ImageView.class);
    target.shape8 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.shape8, "field 'shape8'", TextView.class);
    // Clickable views are found with findRequiredView and then cast. This lets the same View be
    // stored in the field, saved locally and given a listener.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.cumulativeAmount, "field 'cumulativeAmount' and method 'onClick'");
    target.cumulativeAmount = Utils.castView(view, com.obvetor.linkage.merchants.R.id.cumulativeAmount, "field 'cumulativeAmount'", ImageView.class);
    cumulativeAmountView = view;
    // DebouncingOnClickListener forwards to target.onClick. That one method serves both views and
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.progress, "field 'progress'", ZzHorizontalProgressBar.class);
    target.targetAmount = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.targetAmount, "field 'targetAmount'", TextView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.viewRecords, "field 'viewRecords' and method 'onClick'");
    target.viewRecords = Utils.castView(view, com.obvetor.linkage.merchants.R.id.viewRecords, "field 'viewRecords'", RelativeLayout.class);
    viewRecordsView = view;
    // Same forwarding as the icon, so a tap on the records row also reaches onClick with its own
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.receivedTheRedEnvelope = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.receivedTheRedEnvelope, "field 'receivedTheRedEnvelope'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_2, "field 'tv_2'", TextView.class);
    target.thawEffectiveTime = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.thawEffectiveTime, "field 'thawEffectiveTime'", TextView.class);
  }

  /**
   * Undoes the constructor: the target is detached, every bound field is nulled, and the two click
   * listeners are removed.
   */
  @Override
  public void unbind() {
    MemberRedenvelopeActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.nestScroview = null;
    target.vip_Red = null;
    target.img_activty = null;
    target.maximumAmount = null;
    target.thawAmountThreshold = null;
    target.remainingRedPackets = null;
    target.img_state = null;
    target.shape8 = null;
    target.cumulativeAmount = null;
    target.progress = null;
    target.targetAmount = null;
    target.viewRecords = null;
    target.receivedTheRedEnvelope = null;
    target.tv_2 = null;
    target.thawEffectiveTime = null;

    // Listeners are removed through the saved views, because target.cumulativeAmount and
    // target.viewRecords are already null at this point.
    cumulativeAmountView.setOnClickListener(null);
    cumulativeAmountView = null;
    viewRecordsView.setOnClickListener(null);
    viewRecordsView = null;
  }
}
