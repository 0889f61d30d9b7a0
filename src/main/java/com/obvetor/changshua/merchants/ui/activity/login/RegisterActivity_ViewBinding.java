/*
 * Connects a RegisterActivity to its layout. The constructor finds each required view under source
 * and assigns the typed views to the activity's fields. It attaches debounced click listeners to
 * getSms, registerPassType, registerRememberPasswordIcon, register and login, each passing the
 * clicked view to onViewClicked, whose switch on the view id picks the action. agreement gets only
 * a field and login only a listener. unbind undoes this once: it nulls the activity's fields, then
 * removes the listeners through its own kept view references.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so that a second unbind call is detected and rejected.
   */
  public RegisterActivity target;

  public View getSmsView;

  public View registerPassTypeView;

  public View registerRememberPasswordIconView;

  public View registerView;

  public View loginView;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.registerPhone, "field 'registerPhone'", EditText.class);
    target.registerPass = Utils.findRequiredViewAsType(source, R.id.registerPass, "field 'registerPass'", EditText.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.smsCode, "field 'smsCode'", EditText.class);
    // One local is reused for every clickable view. Each listener captures the constructor
    // parameter target, not this field, and keeps forwarding until unbind removes it.
    View view;
    view = Utils.findRequiredView(source, R.id.getSms, "field 'getSms' and method 'onViewClicked'");
    target.getSms = Utils.castView(view, R.id.getSms, "field 'getSms'", TextView.class);
    getSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerPassType, "field 'registerPassType' and method 'onViewClicked'");
    target.registerPassType = Utils.castView(view, R.id.registerPassType, "field 'registerPassType'", ImageView.class);
    registerPassTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerRememberPasswordIcon, "field 'registerRememberPasswordIcon' and method 'onViewClicked'");
    target.registerRememberPasswordIcon = Utils.castView(view, R.id.registerRememberPasswordIcon, "field 'registerRememberPasswordIcon'", ImageView.class);
    registerRememberPasswordIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // agreement gets no listener here. Its clickable spans and LinkMovementMethod are set up by
    // the activity's initView.
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // login has no field on the activity, so loginView is the only later path to this view.
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind again throws IllegalStateException instead of clearing views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerPhone = null;
    target.registerPass = null;
    target.smsCode = null;
    target.getSms = null;
    target.registerPassType = null;
    target.registerRememberPasswordIcon = null;
    target.agreement = null;
    target.register = null;

    // Listeners are removed through the kept views, because the activity fields pointing at most
    // of them were nulled just above and login never had one.
    getSmsView.setOnClickListener(null);
    getSmsView = null;
    registerPassTypeView.setOnClickListener(null);
    registerPassTypeView = null;
    registerRememberPasswordIconView.setOnClickListener(null);
    registerRememberPasswordIconView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
