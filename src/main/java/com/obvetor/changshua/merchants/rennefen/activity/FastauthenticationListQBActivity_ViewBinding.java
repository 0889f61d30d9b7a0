/*
 * Fills the view fields of FastauthenticationListQBActivity from a root view and clears them
 * again. The constructor looks up five views by id, each with a required-view lookup and a check
 * that the view has the expected type. The title bar id comes from butterknife.R, while the other
 * ids come from the app's R class. unbind nulls the same five fields, and it can run only once per
 * binding because the target reference is cleared first.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class FastauthenticationListQBActivity_ViewBinding implements Unbinder {
  public FastauthenticationListQBActivity target;

  public FastauthenticationListQBActivity_ViewBinding(FastauthenticationListQBActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.tv_top = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_top, "field 'tv_top'", TextView.class);
  }

  @Override
  public void unbind() {
    FastauthenticationListQBActivity target = this.target;
    // A second unbind call finds target already null and throws, which makes a double release show
    // up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity once unbind returns.
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
    target.tv_top = null;
  }
}
