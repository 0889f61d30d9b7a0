/*
 * Connects UnFreezeActivity's public view fields to a layout: the constructor looks up each id
 * under source and assigns it, failing if a required view is missing or of the wrong type, and
 * routes clicks on the receive view to target.onClick. unbind reverses this by nulling every field
 * and the click listener, and it may run only once.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.wave.MultiWaveHeader;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class UnFreezeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses it to detect a second call.
   */
  public UnFreezeActivity target;

  /**
   * Kept only so unbind can remove the click listener set below.
   */
  public View receiveView;

  public UnFreezeActivity_ViewBinding(final UnFreezeActivity target, View source) {
    this.target = target;

    View view;
    // R here is butterknife.R, imported above, so title resolves there; every other id is written
    // with the app's fully named R class.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.smartLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.waveHeader = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.waveHeader, "field 'waveHeader'", MultiWaveHeader.class);
    target.progressMax = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.progressMax, "field 'progressMax'", ImageView.class);
    target.activityImg = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.activityImg, "field 'activityImg'", ImageView.class);
    target.activityTv = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.activityTv, "field 'activityTv'", TextView.class);
    target.cumulativeMonery = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.cumulativeMonery, "field 'cumulativeMonery'", TextView.class);
    target.envelopeMonery = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.envelopeMonery, "field 'envelopeMonery'", TextView.class);
    target.cumulativeMoneryTv = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.cumulativeMoneryTv, "field 'cumulativeMoneryTv'", TextView.class);
    target.envelopeMoneryTv = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.envelopeMoneryTv, "field 'envelopeMoneryTv'", TextView.class);
    target.envelopeMoneryTv2 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.envelopeMoneryTv2, "field 'envelopeMoneryTv2'", TextView.class);
    target.cumulativeTransactionsTotal = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.cumulativeTransactionsTotal, "field 'cumulativeTransactionsTotal'", TextView.class);
    target.cumulativeTransactionsTotalType = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.cumulativeTransactionsTotalType, "field 'cumulativeTransactionsTotalType'", TextView.class);
    target.deadlineTime = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.deadlineTime, "field 'deadlineTime'", TextView.class);
    // Found as a plain View first and then cast, because the same view also receives the click
    // listener below.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.receive, "field 'receive' and method 'onClick'");
    target.receive = Utils.castView(view, com.obvetor.linkage.merchants.R.id.receive, "field 'receive'", TextView.class);
    receiveView = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UnFreezeActivity target = this.target;
    // A second unbind fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.waveHeader = null;
    target.progressMax = null;
    target.activityImg = null;
    target.activityTv = null;
    target.cumulativeMonery = null;
    target.envelopeMonery = null;
    target.cumulativeMoneryTv = null;
    target.envelopeMoneryTv = null;
    target.envelopeMoneryTv2 = null;
    target.cumulativeTransactionsTotal = null;
    target.cumulativeTransactionsTotalType = null;
    target.deadlineTime = null;
    target.receive = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    receiveView.setOnClickListener(null);
    receiveView = null;
  }
}
