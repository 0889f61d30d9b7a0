/*
 * Wires the aggregate-code screen to its layout. It assigns the tab texts, underlines, title bar
 * and label to the activity's fields, and routes clicks on the three tab containers to the
 * activity's onClick. The three clicked views are kept in fields so that unbind can detach their
 * listeners as well as null the activity's fields. unbind may succeed only once for each binding.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class AggregateCodeActivity_ViewBinding implements Unbinder {
  public AggregateCodeActivity target;

  /**
   * These three fields keep the clicked views because the activity holds no field for them, and
   * unbind needs them to remove the listeners.
   */
  public View viewBasicInformationRel;

  public View viewSettleCardRel;

  public View viewRealNameAuthenticationRel;

  public AggregateCodeActivity_ViewBinding(final AggregateCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.basicInformation = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.basicInformation, "field 'basicInformation'", TextView.class);
    target.settleCardTv = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.settleCardTv, "field 'settleCardTv'", TextView.class);
    target.realNameAuthentication = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.realNameAuthentication, "field 'realNameAuthentication'", TextView.class);
    target.line = Utils.findRequiredView(source, com.megvii.meglive_sdk.R.id.line, "field 'line'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.line2, "field 'line2'");
    target.ly_samll_codelifting = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ly_samll_codelifting, "field 'ly_samll_codelifting'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.basicInformationRel, "method 'onClick'");
    viewBasicInformationRel = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding the click to
    // target.onClick. All three tabs share the same handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.settleCardRel, "method 'onClick'");
    viewSettleCardRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.realNameAuthenticationRel, "method 'onClick'");
    viewRealNameAuthenticationRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AggregateCodeActivity target = this.target;
    // A second call throws, because the click-view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.basicInformation = null;
    target.settleCardTv = null;
    target.realNameAuthentication = null;
    target.line = null;
    target.line1 = null;
    target.line2 = null;
    target.ly_samll_codelifting = null;

    // Detaching each listener stops these views from calling into the activity that the anonymous
    // listeners captured. The fields are then cleared so the views themselves are released.
    viewBasicInformationRel.setOnClickListener(null);
    viewBasicInformationRel = null;
    viewSettleCardRel.setOnClickListener(null);
    viewSettleCardRel = null;
    viewRealNameAuthenticationRel.setOnClickListener(null);
    viewRealNameAuthenticationRel = null;
  }
}
