/*
 * Binds the views and click handlers of UpdataMerchantActivity and later releases them. The
 * constructor looks up each required view by id, assigns it to the activity's field and wires the
 * clickable ones to the activity's onClick through debouncing listeners. unbind clears those
 * fields and listeners, and it may be called only once per binding.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

/**
 * Keeps the clickable views separately so unbind can detach their listeners even after the
 * activity's fields are nulled.
 */
public class UpdataMerchantActivity_ViewBinding implements Unbinder {
  public UpdataMerchantActivity target;

  public View viewBusinessScope;

  public View viewRandomMatching;

  public View viewBtnNext;

  /**
   * findRequiredView and findRequiredViewAsType fail if an id is missing from the inflated layout
   * or has the wrong type, so the layout must contain every id used here.
   */
  public UpdataMerchantActivity_ViewBinding(UpdataMerchantActivity target, View source) {
    this.target = target;

    View view;
    // prefix, merchantName and titlebarView are fields only; they get no click listener here.
    target.prefix = Utils.findRequiredViewAsType(source, R.id.prefix, "field 'prefix'", TextView.class);
    // businessScope is both a field and an onClick source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.businessScope, "field 'businessScope' and method 'onClick'");
    target.businessScope = Utils.castView(view, R.id.businessScope, "field 'businessScope'", TextView.class);
    viewBusinessScope = view;
    // DebouncingOnClickListener forwards to doClick only when no click is already being handled,
    // so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchantName, "field 'merchantName'", EditText.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // randomMatching has no field in the activity; only the listener reference is kept here.
    view = Utils.findRequiredView(source, R.id.randomMatching, "method 'onClick'");
    viewRandomMatching = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Detaches listeners before dropping references so the views stop calling into the finished
   * activity.
   */
  @Override
  public void unbind() {
    UpdataMerchantActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prefix = null;
    target.businessScope = null;
    target.merchantName = null;
    target.titlebarView = null;

    viewBusinessScope.setOnClickListener(null);
    viewBusinessScope = null;
    viewRandomMatching.setOnClickListener(null);
    viewRandomMatching = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
