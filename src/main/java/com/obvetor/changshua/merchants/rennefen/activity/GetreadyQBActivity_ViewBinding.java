/*
 * Connects a GetreadyQBActivity to the views found in a source view: it fills the activity's title
 * bar and machine-number field, and sends clicks on the scan icon and the next button to the
 * activity's onClick through debouncing listeners. The constructor does every lookup and attaches
 * both listeners at once. unbind undoes this by clearing the activity's fields and detaching both
 * listeners, and it can run only once per binding.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class GetreadyQBActivity_ViewBinding implements Unbinder {
  public GetreadyQBActivity activity;

  public View view2131232545;

  public View view2131230957;

  public GetreadyQBActivity_ViewBinding(GetreadyQBActivity activity, View source) {
    this.activity = activity;

    activity.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);

    activity.mEdtMachineNum = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_machine_num, "field 'mEdtMachineNum'", EditText.class);

    view2131232545 = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_scan, "method 'onClick'");
    view2131232545.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });

    view2131230957 = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onClick'");
    view2131230957.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GetreadyQBActivity activity = this.activity;
    // activity is null only after an earlier unbind, so a second call fails here.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the view fields, so a repeated unbind call hits the check above.
    this.activity = null;

    activity.titlebarView = null;
    activity.mEdtMachineNum = null;

    // Each listener is detached before its reference is dropped, so the views keep no callback
    // into the activity.
    view2131232545.setOnClickListener(null);
    view2131232545 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
  }
}
