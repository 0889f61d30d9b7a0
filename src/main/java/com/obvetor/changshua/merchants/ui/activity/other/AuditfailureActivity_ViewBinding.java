/*
 * Binds the four views AuditfailureActivity uses, the title bar, next button, status label and
 * remark label, each looked up by id in source and cast to its field's type, failing at bind time
 * if an id is absent or of another type. None gets a click listener here, as the activity wires
 * btn_next itself. unbind nulls the fields and may run only once.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class AuditfailureActivity_ViewBinding implements Unbinder {
  public AuditfailureActivity target;

  public AuditfailureActivity_ViewBinding(AuditfailureActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next'", Button.class);
    target.tv_status = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditfailureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.btn_next = null;
    target.tv_status = null;
    target.tv_remark = null;
  }
}
