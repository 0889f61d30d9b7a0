/*
 * Connects a CardManageFragment to its inflated root view: the constructor fills the fragment's
 * layout fields and routes clicks on four views to target.OnClick, keeping those views so unbind
 * can detach the listeners and null the fields. Unbind may run only once.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.linkage.merchants.R;

public class CardManageFragment_ViewBinding implements Unbinder {
  public CardManageFragment target;

  public View lyLooktan1View;

  public View lyLooktanView;

  public View hbSettingView;

  public View zdSettingView;

  public CardManageFragment_ViewBinding(final CardManageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not in the layout or the view is not of the
    // given type, so a layout missing one of these views fails at bind time.
    target.ly_automaticNo = Utils.findRequiredViewAsType(source, R.id.ly_automaticNo, "field 'ly_automaticNo'", LinearLayout.class);
    target.rl_automaticYes = Utils.findRequiredViewAsType(source, R.id.rl_automaticYes, "field 'rl_automaticYes'", RelativeLayout.class);
    target.ly_mergeNo = Utils.findRequiredViewAsType(source, R.id.ly_mergeNo, "field 'ly_mergeNo'", LinearLayout.class);
    target.rl_mergeYes = Utils.findRequiredViewAsType(source, R.id.rl_mergeYes, "field 'rl_mergeYes'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_looktan_1, "field 'ly_looktan_1' and method 'OnClick'");
    target.ly_looktan_1 = Utils.castView(view, R.id.ly_looktan_1, "field 'ly_looktan_1'", LinearLayout.class);
    lyLooktan1View = view;
    // ButterKnife's debouncing listener drops a click that follows another before it is handled;
    // the fragment's OnClick then runs its own ClickDebounce check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zd_setting, "method 'OnClick'");
    zdSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hb_setting, "method 'OnClick'");
    hbSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_looktan, "method 'OnClick'");
    lyLooktanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CardManageFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_automaticNo = null;
    target.rl_automaticYes = null;
    target.ly_mergeNo = null;
    target.rl_mergeYes = null;
    target.ly_looktan_1 = null;

    // Removing each listener drops the anonymous class's link to the fragment held by the views.
    lyLooktan1View.setOnClickListener(null);
    lyLooktan1View = null;
    zdSettingView.setOnClickListener(null);
    zdSettingView = null;
    hbSettingView.setOnClickListener(null);
    hbSettingView = null;
    lyLooktanView.setOnClickListener(null);
    lyLooktanView = null;
  }
}
