/*
 * Binds the views and click handlers of UpdataNewPhoneActivity and later releases them. The
 * constructor looks up each required view, assigns it to the activity's matching field and wires
 * ly_addCode and submit to the activity's onClick through debouncing listeners. unbind nulls those
 * fields, detaches the two listeners and may run only once per binding.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

/**
 * Keeps the two clickable views so unbind can detach their listeners after the activity fields are
 * cleared.
 */
public class UpdataNewPhoneActivity_ViewBinding implements Unbinder {
  public UpdataNewPhoneActivity target;

  public View viewAddCode;

  public View viewSubmit;

  /**
   * Each lookup fails if the id is absent from the inflated layout or has an unexpected type, so
   * the layout must supply them all.
   */
  public UpdataNewPhoneActivity_ViewBinding(final UpdataNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The id is taken from the R class imported here, while the other ids use the app's own R
    // class by full name.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.ed_newPhone = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ed_newPhone,
        "field 'ed_newPhone'", EditText.class);
    target.smsCode = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ed_code,
        "field 'smsCode'", EditText.class);
    // ly_addCode is both a field and an onClick source, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_addCode,
        "field 'ly_addCode' and method 'onClick'");
    target.ly_addCode = Utils.castView(view, com.obvetor.linkage.merchants.R.id.ly_addCode, "field 'ly_addCode'",
        LinearLayout.class);
    viewAddCode = view;
    // Forwards each accepted click to onClick, where the activity runs its own repeat-tap check as
    // well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_code = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_code,
        "field 'tv_code'", TextView.class);
    // submit is looked up the same way; its enabled state is later managed by the activity's
    // TextWatcher.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.submit,
        "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, com.obvetor.linkage.merchants.R.id.submit, "field 'submit'",
        TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and listeners so the views no longer reference the activity.
   */
  @Override
  public void unbind() {
    UpdataNewPhoneActivity target = this.target;
    // A second call finds target already null and throws instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.ed_newPhone = null;
    target.smsCode = null;
    target.ly_addCode = null;
    target.tv_code = null;
    target.submit = null;

    // Listeners are removed before the references are dropped; afterwards the clickable views no
    // longer call the activity's onClick.
    viewAddCode.setOnClickListener(null);
    viewAddCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
