/*
 * Binds MagneticlistQBActivity's view fields to the views in the source layout and sends taps on
 * the ly_btn view to the activity's onClick, then undoes both in unbind. The constructor needs a
 * layout that holds every id it looks up. unbind works only once: afterwards the activity fields
 * and the kept button are null.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class MagneticlistQBActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; nulling it there makes a second unbind throw.
   */
  public MagneticlistQBActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  public View lyBtnView;

  public MagneticlistQBActivity_ViewBinding(final MagneticlistQBActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.citiaoka_total = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.citiaoka_total, "field 'citiaoka_total'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_btn, "method 'onClick'");
    lyBtnView = view;
    // The anonymous listener captures the final target, so it keeps the activity reachable until
    // unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MagneticlistQBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.citiaoka_total = null;
    target.recycler = null;
    target.noDataLin = null;

    lyBtnView.setOnClickListener(null);
    lyBtnView = null;
  }
}
