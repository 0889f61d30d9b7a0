/*
 * Connects AddEquipmentActivity's fields and click handler to its inflated layout in the
 * ButterKnife binding style. The constructor finds the title bar and serial field in the source
 * view and assigns them to the target. It also routes taps on the scan icon and next button
 * through DebouncingOnClickListener to target.onClick. unbind reverses this, and it may run only
 * once per binding.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class AddEquipmentActivity_ViewBinding implements Unbinder {
  public AddEquipmentActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  public View scanView;

  public View nextView;

  public AddEquipmentActivity_ViewBinding(final AddEquipmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // title id comes from butterknife.R, while the other ids come from the app's R.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mEdtMachineNum = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_machine_num, "field 'mEdtMachineNum'", EditText.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_scan, "method 'onClick'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddEquipmentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target and the view fields drops this binding's references to the activity and its
    // views.
    this.target = null;

    target.titlebarView = null;
    target.mEdtMachineNum = null;

    scanView.setOnClickListener(null);
    scanView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
