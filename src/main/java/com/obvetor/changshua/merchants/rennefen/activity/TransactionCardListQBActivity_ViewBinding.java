/*
 * Butter Knife binding for TransactionCardListQBActivity. The constructor fills the activity's
 * four view fields from source and sends debounced clicks on ly_btn to the activity's
 * onClick(View). unbind() clears those fields, removes the listener and drops target, and it
 * throws if called twice.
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

public class TransactionCardListQBActivity_ViewBinding implements Unbinder {
  public TransactionCardListQBActivity target;

  /**
   * ly_btn has no activity field and is kept here only so that unbind() can remove its listener.
   */
  public View viewLyBtn;

  /**
   * A missing id makes its lookup throw, with the quoted field or method named in the message.
   */
  public TransactionCardListQBActivity_ViewBinding(final TransactionCardListQBActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.citiaoka_total = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.citiaoka_total, "field 'citiaoka_total'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_btn, "method 'onClick'");
    viewLyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionCardListQBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.citiaoka_total = null;
    target.recycler = null;
    target.noDataLin = null;

    // The listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    viewLyBtn.setOnClickListener(null);
    viewLyBtn = null;
  }
}
