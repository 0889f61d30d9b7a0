/*
 * Binds the title bar and the switch found in the source view to the activity's fields, throwing
 * if either view is missing. unbind clears both fields.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class SettingWithdrawalActivity_ViewBinding implements Unbinder {
  public SettingWithdrawalActivity target;

  public SettingWithdrawalActivity_ViewBinding(SettingWithdrawalActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.switchBtn,
        "field 'switchBtn'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    SettingWithdrawalActivity target = this.target;
    // Unbinding is allowed only once, because target is set to null on the first call and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.switchBtn = null;
  }
}
