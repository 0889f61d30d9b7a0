/*
 * Looks up the views once in the constructor, writes two of them into the activity's fields and
 * keeps the three clickable ones in fields of its own, because unbind has to reach them again to
 * remove their listeners. Construction has to come before the activity uses those fields, and
 * unbind may run only once.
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
 * Binds AddTerminalFullQBActivity's title bar and machine-number field, and sends clicks on the
 * back row, scan icon and next button to its onClick. unbind releases all of them.
 */
public class AddTerminalFullQBActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the binding has already been
   * released.
   */
  public AddTerminalFullQBActivity target;

  public View viewLyBack;

  public View viewIvScan;

  public View viewBtnNext;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is
   * missing from source, and the typed form also throws when the view has a different class, so a
   * change to the layout can fail here at construction.
   */
  public AddTerminalFullQBActivity_ViewBinding(final AddTerminalFullQBActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mEdtMachineNum = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_machine_num, "field 'mEdtMachineNum'", EditText.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_back, "method 'onClick'");
    viewLyBack = view;
    // Each of the three listeners filters rapid repeat clicks and then calls the same
    // target.onClick, passing along the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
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
    AddTerminalFullQBActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mEdtMachineNum = null;

    // Clearing each listener drops the anonymous class that captured target, so the views no
    // longer reach the activity.
    viewLyBack.setOnClickListener(null);
    viewLyBack = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
