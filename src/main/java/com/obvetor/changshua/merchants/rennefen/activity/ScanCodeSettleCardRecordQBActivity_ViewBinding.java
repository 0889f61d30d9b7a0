/*
 * Binds four views from the inflated layout onto public fields of
 * ScanCodeSettleCardRecordQBActivity, and clears them again on unbind. The constructor looks each
 * view up by id in source with findRequiredViewAsType, which fails at once if a required view is
 * missing or has another type. unbind nulls the same four fields and may run only once per
 * binding.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ScanCodeSettleCardRecordQBActivity_ViewBinding implements Unbinder {
  public ScanCodeSettleCardRecordQBActivity activity;

  public ScanCodeSettleCardRecordQBActivity_ViewBinding(
      ScanCodeSettleCardRecordQBActivity activity, View source) {
    this.activity = activity;
    activity.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    activity.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScanCodeSettleCardRecordQBActivity activity = this.activity;
    // A second unbind finds the reference already cleared and throws, so callers must unbind
    // exactly once.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are nulled, so the binding stops holding the
    // activity even though the fields are cleared afterwards.
    this.activity = null;

    activity.titlebarView = null;
    activity.noDataLin = null;
    activity.refreshLayout = null;
    activity.recycler = null;
  }
}
