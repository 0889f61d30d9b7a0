/*
 * Connects the instructions screen's title bar and recycler to the inflated layout. The title id
 * comes from butterknife.R and the recycler id from the app's R, matching the activity's
 * annotations. There are no click targets, so unbind only clears the two fields and marks the
 * binding as used. A second unbind throws.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class TradingCardInstructionsActivity_ViewBinding implements Unbinder {
  public TradingCardInstructionsActivity target;

  public TradingCardInstructionsActivity_ViewBinding(TradingCardInstructionsActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type makes the required lookup fail when the binding is
    // created.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TradingCardInstructionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recycler = null;
  }
}
