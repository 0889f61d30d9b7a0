/*
 * Finds the credit-card screen's views in the inflated layout and stores them in the activity's
 * public fields, then clears those fields on unbind. A required view that cannot be found fails
 * binding, with the message naming the field.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class CreditCardAuthenticationActivity_ViewBinding implements Unbinder {
  public CreditCardAuthenticationActivity target;

  /**
   * The title view is looked up by the library's R.id.title, and the other five views by the app's
   * R ids; each lookup is checked against the expected widget type.
   */
  public CreditCardAuthenticationActivity_ViewBinding(CreditCardAuthenticationActivity target,
      View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_name, "field 'edt_name'", TextView.class);
    target.bank_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.bank_num, "field 'bank_num'", TextView.class);
    target.card_carmen_btn = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.card_carmen_btn, "field 'card_carmen_btn'", ImageView.class);
    target.edt_card = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card, "field 'edt_card'", EditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  public void unbind() {
    CreditCardAuthenticationActivity target = this.target;
    // unbind works once: a second call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's view references once bindings are cleared.
    target.titlebarView = null;
    target.edt_name = null;
    target.bank_num = null;
    target.card_carmen_btn = null;
    target.edt_card = null;
    target.btn_next = null;
  }
}
