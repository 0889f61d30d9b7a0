/*
 * Binds SignUpActivity's sixteen view fields to views found in the inflated source view, casting
 * each one to its declared type. It also sends the save button's clicks to the activity's
 * no-argument onClick. unbind reverses this: it nulls every field it set on the activity and
 * detaches the save listener. It may run only once.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  public SignUpActivity activity;

  /**
   * The save button is not an activity field, so the binding keeps its own reference in order to
   * detach the listener later.
   */
  public View saveView;

  public SignUpActivity_ViewBinding(SignUpActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type. The quoted description names the field in that error.
    activity.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transactionAmount, "field 'transactionAmount'", TextView.class);
    activity.tradingStatus = Utils.findRequiredViewAsType(source, R.id.tradingStatus, "field 'tradingStatus'", TextView.class);
    activity.transactionCardNumber = Utils.findRequiredViewAsType(source, R.id.transactionCardNumber, "field 'transactionCardNumber'", TextView.class);
    activity.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    activity.businessName = Utils.findRequiredViewAsType(source, R.id.businessName, "field 'businessName'", TextView.class);
    activity.merchantID = Utils.findRequiredViewAsType(source, R.id.merchantID, "field 'merchantID'", TextView.class);
    activity.terminalNumber = Utils.findRequiredViewAsType(source, R.id.terminalNumber, "field 'terminalNumber'", TextView.class);
    activity.issuer = Utils.findRequiredViewAsType(source, R.id.issuer, "field 'issuer'", TextView.class);
    activity.acquiringBank = Utils.findRequiredViewAsType(source, R.id.acquiringBank, "field 'acquiringBank'", TextView.class);
    activity.batchNumber = Utils.findRequiredViewAsType(source, R.id.batchNumber, "field 'batchNumber'", TextView.class);
    activity.voucherNumber = Utils.findRequiredViewAsType(source, R.id.voucherNumber, "field 'voucherNumber'", TextView.class);
    activity.authorizationNumber = Utils.findRequiredViewAsType(source, R.id.authorizationNumber, "field 'authorizationNumber'", TextView.class);
    activity.referenceNo = Utils.findRequiredViewAsType(source, R.id.referenceNo, "field 'referenceNo'", TextView.class);
    activity.signImg = Utils.findRequiredViewAsType(source, R.id.signImg, "field 'signImg'", ImageView.class);
    activity.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    // The id R.id.title feeds the field titlebarView; the id and field names differ.
    activity.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is dropped because the activity's onClick takes no arguments.
        activity.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this first makes any repeated unbind throw above.
    this.activity = null;
    // After this point, any access to these activity fields finds null.
    activity.transactionAmount = null;
    activity.tradingStatus = null;
    activity.transactionCardNumber = null;
    activity.time = null;
    activity.businessName = null;
    activity.merchantID = null;
    activity.terminalNumber = null;
    activity.issuer = null;
    activity.acquiringBank = null;
    activity.batchNumber = null;
    activity.voucherNumber = null;
    activity.authorizationNumber = null;
    activity.referenceNo = null;
    activity.signImg = null;
    activity.rootView = null;
    activity.titlebarView = null;

    // Detaching the listener releases the anonymous listener, which captures the activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
