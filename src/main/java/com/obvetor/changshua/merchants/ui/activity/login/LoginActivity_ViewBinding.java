/*
 * Wires a LoginActivity to its inflated layout. The constructor finds each required view under
 * source, stores the typed ones in the activity's fields, and gives five views a debounced click
 * listener that passes the clicked view to the activity's onViewClicked. It keeps its own
 * references to those clicked views so that unbind can detach their listeners later. unbind may
 * run once after construction; it nulls the activity's fields, then removes the listeners and
 * drops its own references.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value is how a repeated unbind is detected.
   */
  public LoginActivity target;

  public View loginPassTypeView;

  public View rememberPasswordIconView;

  public View loginView;

  public View forgetPassView;

  public View registerView;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.loginPhone, "field 'loginPhone'", EditText.class);
    target.loginPass = Utils.findRequiredViewAsType(source, R.id.loginPass, "field 'loginPass'", EditText.class);
    // One local is reused for each clickable view. When an id is missing from the layout, the
    // description string given with it appears in the exception.
    View view;
    view = Utils.findRequiredView(source, R.id.loginPassType, "field 'loginPassType' and method 'onViewClicked'");
    target.loginPassType = Utils.castView(view, R.id.loginPassType, "field 'loginPassType'", ImageView.class);
    loginPassTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rememberPasswordIcon, "field 'rememberPasswordIcon' and method 'onViewClicked'");
    target.rememberPasswordIcon = Utils.castView(view, R.id.rememberPasswordIcon, "field 'rememberPasswordIcon'", ImageView.class);
    rememberPasswordIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // forgetPass and register get only a listener and no field on the activity, so unbind has no
    // activity field of theirs to clear.
    view = Utils.findRequiredView(source, R.id.forgetPass, "method 'onViewClicked'");
    forgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhone = null;
    target.loginPass = null;
    target.loginPassType = null;
    target.rememberPasswordIcon = null;
    target.login = null;

    // Listeners are removed through the kept views, because forgetPass and register cannot be
    // reached through any activity field.
    loginPassTypeView.setOnClickListener(null);
    loginPassTypeView = null;
    rememberPasswordIconView.setOnClickListener(null);
    rememberPasswordIconView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetPassView.setOnClickListener(null);
    forgetPassView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
