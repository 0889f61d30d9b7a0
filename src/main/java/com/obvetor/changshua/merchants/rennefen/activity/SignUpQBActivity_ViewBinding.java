/*
 * Binds SignUpQBActivity's annotated views and its save click in the ButterKnife style. The
 * constructor looks up each view by id under source, casts it, and stores it in the activity's
 * public fields. It then attaches a debounced listener to the save view that calls the activity's
 * onClick. unbind reverses this exactly once: it nulls the same fields, detaches the listener, and
 * drops both references, so a second call throws.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class SignUpQBActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  public SignUpQBActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  public View saveButton;

  public SignUpQBActivity_ViewBinding(final SignUpQBActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source or the view is not of the given type.
    // The quoted text names the field in that error.
    target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transactionAmount, "field 'transactionAmount'", TextView.class);
    target.tradingStatus = Utils.findRequiredViewAsType(source, R.id.tradingStatus, "field 'tradingStatus'", TextView.class);
    target.transactionCardNumber = Utils.findRequiredViewAsType(source, R.id.transactionCardNumber, "field 'transactionCardNumber'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.businessName = Utils.findRequiredViewAsType(source, R.id.businessName, "field 'businessName'", TextView.class);
    target.merchantID = Utils.findRequiredViewAsType(source, R.id.merchantID, "field 'merchantID'", TextView.class);
    target.terminalNumber = Utils.findRequiredViewAsType(source, R.id.terminalNumber, "field 'terminalNumber'", TextView.class);
    target.issuer = Utils.findRequiredViewAsType(source, R.id.issuer, "field 'issuer'", TextView.class);
    target.acquiringBank = Utils.findRequiredViewAsType(source, R.id.acquiringBank, "field 'acquiringBank'", TextView.class);
    target.batchNumber = Utils.findRequiredViewAsType(source, R.id.batchNumber, "field 'batchNumber'", TextView.class);
    target.voucherNumber = Utils.findRequiredViewAsType(source, R.id.voucherNumber, "field 'voucherNumber'", TextView.class);
    target.authorizationNumber = Utils.findRequiredViewAsType(source, R.id.authorizationNumber, "field 'authorizationNumber'", TextView.class);
    target.referenceNo = Utils.findRequiredViewAsType(source, R.id.referenceNo, "field 'referenceNo'", TextView.class);
    target.signImg = Utils.findRequiredViewAsType(source, R.id.signImg, "field 'signImg'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // The save view is looked up without a cast, since only its click is wired.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveButton = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap starts one
    // permission request and save instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets this.target be cleared first while the activity's fields are
    // still reachable for nulling.
    SignUpQBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to these views, so any later use of
    // them fails with a NullPointerException.
    target.transactionAmount = null;
    target.tradingStatus = null;
    target.transactionCardNumber = null;
    target.time = null;
    target.businessName = null;
    target.merchantID = null;
    target.terminalNumber = null;
    target.issuer = null;
    target.acquiringBank = null;
    target.batchNumber = null;
    target.voucherNumber = null;
    target.authorizationNumber = null;
    target.referenceNo = null;
    target.signImg = null;
    target.rootView = null;
    target.titlebarView = null;

    // The anonymous listener captures the activity through target, so it is detached before the
    // view reference is dropped.
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
