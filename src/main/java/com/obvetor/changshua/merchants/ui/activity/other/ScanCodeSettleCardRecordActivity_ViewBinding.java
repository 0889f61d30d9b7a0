/*
 * Finds the title bar, empty placeholder, refresh layout and list for
 * ScanCodeSettleCardRecordActivity and assigns them to its fields. unbind nulls them again, and a
 * second unbind call throws.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ScanCodeSettleCardRecordActivity_ViewBinding implements Unbinder {
  public ScanCodeSettleCardRecordActivity target;

  public ScanCodeSettleCardRecordActivity_ViewBinding(ScanCodeSettleCardRecordActivity target,
      View source) {
    this.target = target;

    // R here is butterknife.R, as the import says, while the other three ids come from the app's R
    // class. Each must be the same id used by the activity's @BindView.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran. Nulling this.target first makes any repeat call fail
    // at the check.
    ScanCodeSettleCardRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.noDataLin = null;
    target.refreshLayout = null;
    target.recycler = null;
  }
}
