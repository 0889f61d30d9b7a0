/*
 * Connects EarningDetailsQBActivity's twenty-two annotated fields to views found in the given
 * root. Taps on btnCommit and rl_additionFee are routed to the same onClick method, which tells
 * them apart by view id. Each lookup throws at bind time if the view is missing or of another
 * type. unbind nulls the same twenty-two fields, detaches both listeners and throws if called
 * again.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class EarningDetailsQBActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  public EarningDetailsQBActivity target;

  /**
   * Kept so unbind can remove the listener set on btnCommit.
   */
  public View btnCommitView;

  /**
   * rl_additionFee has no field on the activity, so this reference is the only way unbind can
   * reach it.
   */
  public View rlAdditionFeeView;

  /**
   * Lookups run in a fixed order but none depends on another; if any one fails, binding stops
   * there, and the fields assigned before it remain set.
   */
  public EarningDetailsQBActivity_ViewBinding(final EarningDetailsQBActivity target, View source) {
    this.target = target;

    target.earningImg = Utils.findRequiredViewAsType(source, R.id.earningImg, "field 'earningImg'", ImageView.class);
    target.earningMonery = Utils.findRequiredViewAsType(source, R.id.earningMonery, "field 'earningMonery'", TextView.class);
    target.earningStatus = Utils.findRequiredViewAsType(source, R.id.earningStatus, "field 'earningStatus'", TextView.class);
    target.transactionCardNumber = Utils.findRequiredViewAsType(source, R.id.transactionCardNumber, "field 'transactionCardNumber'", TextView.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", TextView.class);
    target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transactionAmount, "field 'transactionAmount'", TextView.class);
    target.transactionHour = Utils.findRequiredViewAsType(source, R.id.transactionHour, "field 'transactionHour'", TextView.class);
    target.settlementMethod = Utils.findRequiredViewAsType(source, R.id.settlementMethod, "field 'settlementMethod'", TextView.class);
    target.transSettleType = Utils.findRequiredViewAsType(source, R.id.transSettleType, "field 'transSettleType'", TextView.class);
    target.transactionSerialNumber = Utils.findRequiredViewAsType(source, R.id.transactionSerialNumber, "field 'transactionSerialNumber'", TextView.class);
    target.meansOfTransaction = Utils.findRequiredViewAsType(source, R.id.meansOfTransaction, "field 'meansOfTransaction'", TextView.class);
    // The title id is taken from butterknife.R, matching the @BindView on the activity, while
    // every other id here uses the app's R.
    target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
    View view;
    // btnCommit is both a field and a click target, so a single lookup serves both:
    // findRequiredView fetches it, and castView checks it is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    // Taps repeated in quick succession are dropped before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.transactionType = Utils.findRequiredViewAsType(source, R.id.transactionType, "field 'transactionType'", TextView.class);
    target.transSettleleixing = Utils.findRequiredViewAsType(source, R.id.transSettleleixing, "field 'transSettleleixing'", TextView.class);
    target.meansOfTransactionRel = Utils.findRequiredViewAsType(source, R.id.meansOfTransactionRel, "field 'meansOfTransactionRel'", RelativeLayout.class);
    target.cardRel = Utils.findRequiredViewAsType(source, R.id.cardRel, "field 'cardRel'", RelativeLayout.class);
    target.cardTypeRel = Utils.findRequiredViewAsType(source, R.id.cardTypeRel, "field 'cardTypeRel'", RelativeLayout.class);
    target.ly_btn = Utils.findRequiredViewAsType(source, R.id.ly_btn, "field 'ly_btn'", LinearLayout.class);
    target.rl_failMsg = Utils.findRequiredViewAsType(source, R.id.rl_failMsg, "field 'rl_failMsg'", RelativeLayout.class);
    target.tv_failMsg = Utils.findRequiredViewAsType(source, R.id.tv_failMsg, "field 'tv_failMsg'", TextView.class);
    target.ly_1 = Utils.findRequiredViewAsType(source, R.id.ly_1, "field 'ly_1'", LinearLayout.class);
    // Found only to attach the listener; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.rl_additionFee, "method 'onClick'");
    rlAdditionFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EarningDetailsQBActivity target = this.target;
    // A second call reaches this check and throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.earningImg = null;
    target.earningMonery = null;
    target.earningStatus = null;
    target.transactionCardNumber = null;
    target.cardType = null;
    target.transactionAmount = null;
    target.transactionHour = null;
    target.settlementMethod = null;
    target.transSettleType = null;
    target.transactionSerialNumber = null;
    target.meansOfTransaction = null;
    target.titlebarView = null;
    target.btnCommit = null;
    target.transactionType = null;
    target.transSettleleixing = null;
    target.meansOfTransactionRel = null;
    target.cardRel = null;
    target.cardTypeRel = null;
    target.ly_btn = null;
    target.rl_failMsg = null;
    target.tv_failMsg = null;
    target.ly_1 = null;

    // Removing both listeners releases the anonymous classes that hold the activity through the
    // captured target.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rlAdditionFeeView.setOnClickListener(null);
    rlAdditionFeeView = null;
  }
}
