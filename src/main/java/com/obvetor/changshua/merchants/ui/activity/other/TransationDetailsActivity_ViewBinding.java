/*
 * Connects TransationDetailsActivity's layout views to its fields. The constructor finds each view
 * by id in the source view, casts it to the field's type, assigns it, and sends clicks on timeRel
 * to the activity's onClick. Only timeRel gets a listener, so it alone is also kept here for
 * unbind. unbind clears all fifteen fields and that listener, and it may run only once.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class TransationDetailsActivity_ViewBinding implements Unbinder {
  public TransationDetailsActivity target;

  public View timeRelView;

  /**
   * Each lookup throws, quoting the field name, when a view is missing or of the wrong type, so
   * every one of these ids must exist in the activity's layout.
   */
  public TransationDetailsActivity_ViewBinding(final TransationDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.rg_1 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.rg_1, "field 'rg_1'", RadioGroup.class);
    target.stockToDay = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.stockToDay, "field 'stockToDay'", RadioButton.class);
    target.stockYesterday = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.stockYesterday, "field 'stockYesterday'", RadioButton.class);
    target.stockWeek = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.stockWeek, "field 'stockWeek'", RadioButton.class);
    target.stockMouth = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.stockMouth, "field 'stockMouth'", RadioButton.class);
    target.stockCustom = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.stockCustom, "field 'stockCustom'", RadioButton.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.timeRel, "field 'timeRel' and method 'onClick'");
    target.timeRel = Utils.castView(view, com.obvetor.linkage.merchants.R.id.timeRel, "field 'timeRel'", LinearLayout.class);
    timeRelView = view;
    // The debouncing listener passes one click and drops repeats until the main thread re-enables
    // it, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.startImg = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.startImg, "field 'startImg'", ImageView.class);
    target.startImg2 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.startImg2, "field 'startImg2'", ImageView.class);
    target.startTime = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.endTime, "field 'endTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TransationDetailsActivity target = this.target;
    // Nulling target first makes a repeated unbind throw here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
    target.rg_1 = null;
    target.stockToDay = null;
    target.stockYesterday = null;
    target.stockWeek = null;
    target.stockMouth = null;
    target.stockCustom = null;
    target.timeRel = null;
    target.startImg = null;
    target.startImg2 = null;
    target.startTime = null;
    target.endTime = null;

    // The listener captures the activity, so removing it lets the activity be collected even if
    // timeRel is still referenced.
    timeRelView.setOnClickListener(null);
    timeRelView = null;
  }
}
