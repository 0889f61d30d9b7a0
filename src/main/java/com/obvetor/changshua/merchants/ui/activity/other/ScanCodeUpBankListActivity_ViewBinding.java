/*
 * Finds the title bar, search box, list and empty placeholder for ScanCodeUpBankListActivity and
 * assigns them to its fields. unbind clears them, and calling it twice throws.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ScanCodeUpBankListActivity_ViewBinding implements Unbinder {
  public ScanCodeUpBankListActivity target;

  public ScanCodeUpBankListActivity_ViewBinding(ScanCodeUpBankListActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.etSearch, "field 'etSearch'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
    // findRequiredView with no cast is used because the target field is a plain View, so any view
    // type in the layout fits.
    target.noDataLin = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'");
  }

  @Override
  public void unbind() {
    // A null target signals a repeated unbind, which is rejected.
    ScanCodeUpBankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.etSearch = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}
