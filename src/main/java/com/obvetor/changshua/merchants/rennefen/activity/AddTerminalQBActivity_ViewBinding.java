/*
 * Connects an activity to its inflated layout. The constructor finds the title bar and the
 * machine-number field by id and stores them straight into the activity's fields. It then puts
 * debounced click listeners on the scan icon and the next button, and both call the activity's
 * onClick with the tapped view. The two clicked views are kept here so that unbind can detach
 * their listeners, and unbind may run only once after construction.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

/**
 * Binds AddTerminalQBActivity's title bar and machine-number field, and sends clicks on the scan
 * icon and next button to its onClick. unbind releases all of them.
 */
public class AddTerminalQBActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind is detected.
   */
  public AddTerminalQBActivity target;

  public View viewIvScan;

  public View viewBtnNext;

  public AddTerminalQBActivity_ViewBinding(final AddTerminalQBActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws at once, and the quoted field name appears
    // in that message.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mEdtMachineNum = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_machine_num, "field 'mEdtMachineNum'", EditText.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_scan, "method 'onClick'");
    viewIvScan = view;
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
    AddTerminalQBActivity target = this.target;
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
