/*
 * Wires ForgetPassActivity's views to its fields and clicks. The constructor finds each required
 * view under source, stores six of them in the activity's fields, and routes clicks on define,
 * getSms, registerPassType and login to the single onClick method. Each clickable view is also
 * kept here so unbind can detach its listener. unbind then clears the activity fields and every
 * kept view, and it can run only once.
 */
package com.obvetor.changshua.merchants.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.linkage.merchants.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  public ForgetPassActivity target;

  /**
   * Kept only so unbind can remove the click listeners; login has no activity field, so loginView
   * is the only reference to it here.
   */
  public View defineView;
  public View getSmsView;
  public View registerPassTypeView;
  public View loginView;

  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.smsCode, "field 'smsCode'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
    // findRequiredView throws when the id is absent under source, so the layout must contain every
    // id bound here.
    view = Utils.findRequiredView(source, R.id.define, "field 'define' and method 'onClick'");
    target.define = Utils.castView(view, R.id.define, "field 'define'", TextView.class);
    defineView = view;
    // The debouncing listener ignores further bound clicks until the main thread re-enables them
    // after the current one. It then forwards to onClick, which tells the buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getSms, "field 'getSms' and method 'onClick'");
    target.getSms = Utils.castView(view, R.id.getSms, "field 'getSms'", TextView.class);
    getSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerPassType, "field 'registerPassType' and method 'onClick'");
    target.registerPassType = Utils.castView(view, R.id.registerPassType, "field 'registerPassType'", ImageView.class);
    registerPassTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.smsCode = null;
    target.pass = null;
    target.define = null;
    target.getSms = null;
    target.registerPassType = null;

    defineView.setOnClickListener(null);
    defineView = null;
    getSmsView.setOnClickListener(null);
    getSmsView = null;
    registerPassTypeView.setOnClickListener(null);
    registerPassTypeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
