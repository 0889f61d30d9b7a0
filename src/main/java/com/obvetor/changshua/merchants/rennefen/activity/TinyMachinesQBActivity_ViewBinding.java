/*
 * Wires TinyMachinesQBActivity to its layout: it looks up the title bar and machine-number field
 * and puts them into the activity's fields. It also routes taps on the scan icon and the next
 * button through debouncing listeners to the activity's single onClick. The constructor must run
 * after the layout is set. unbind reverses every assignment and may be called only once.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class TinyMachinesQBActivity_ViewBinding implements Unbinder {
  public TinyMachinesQBActivity target;

  public View viewIvScan;

  public View viewBtnNext;

  public TinyMachinesQBActivity_ViewBinding(final TinyMachinesQBActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mEdtMachineNum = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_machine_num, "field 'mEdtMachineNum'", EditText.class);
    // The scan icon gets no field in the activity. It is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_scan, "method 'onClick'");
    viewIvScan = view;
    // Both listeners send the clicked view itself, so onClick has to tell the two buttons apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TinyMachinesQBActivity target = this.target;
    // A second unbind fails here, because this.target was cleared on the first call. Without that
    // check the views would be nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mEdtMachineNum = null;

    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
