package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

/**
 * Binds the title bar, empty view, refresh layout and list of ConsolidatedRecordListActivity by
 * id, and clears them again in unbind.
 */
public class ConsolidatedRecordListActivity_ViewBinding implements Unbinder {
  public ConsolidatedRecordListActivity target;

  public ConsolidatedRecordListActivity_ViewBinding(ConsolidatedRecordListActivity target,
      View source) {
    this.target = target;

    // The title id comes from the imported R class, while the other three lookups name the app's R
    // class in full.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConsolidatedRecordListActivity target = this.target;
    // Calling unbind a second time throws, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.noDataLin = null;
    target.refreshLayout = null;
    target.recycler = null;
  }
}
