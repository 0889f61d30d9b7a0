/*
 * Binds the detail screen's views. The constructor looks up each required view in source, stores
 * it in the matching field of target, and routes clicks on the calendar view to target.onClick.
 * unbind reverses this by clearing every bound field and the calendar listener, and it works only
 * once per binding.
 */
package com.obvetor.changshua.merchants.ui.activity.coupnos;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class CopunosDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  public CopunosDetailsActivity target;

  /**
   * Kept so that unbind can still remove the click listener after target.calendar has been nulled.
   */
  public View viewCalendar;

  public CopunosDetailsActivity_ViewBinding(final CopunosDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type, so a layout without
    // one of these ids fails here. Ids come from two R classes, matching the activity's @BindView
    // annotations.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.number, "field 'number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.introduction, "field 'introduction'", TextView.class);
    target.monery = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.monery, "field 'monery'", TextView.class);
    target.allMonery = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.allMonery, "field 'allMonery'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.source, "field 'source'", TextView.class);
    target.monerSyymbol = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.monerSyymbol, "field 'monerSyymbol'", TextView.class);
    // The calendar is looked up as a plain View so the same object can be cast into the field and
    // also given the click listener.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.calendar, "field 'calendar' and method 'onClick'");
    target.calendar = Utils.castView(view, com.obvetor.linkage.merchants.R.id.calendar, "field 'calendar'", ImageView.class);
    viewCalendar = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headView = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.headView, "field 'headView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CopunosDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
    target.name = null;
    target.number = null;
    target.time = null;
    target.introduction = null;
    target.monery = null;
    target.allMonery = null;
    target.source = null;
    target.monerSyymbol = null;
    target.calendar = null;
    target.headView = null;

    // Detaching the listener stops the view from holding a callback that refers to the activity.
    viewCalendar.setOnClickListener(null);
    viewCalendar = null;
  }
}
