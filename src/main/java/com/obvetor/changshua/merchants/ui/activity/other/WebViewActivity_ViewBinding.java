/*
 * Wires WebViewActivity's views from the source view and sends clicks on the return and "other"
 * buttons to the activity's onViewClicked. unbind nulls those fields and detaches both listeners.
 * Each lookup is a required one, so a layout lacking any of these ids fails at bind time rather
 * than leaving a null field.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.linkage.merchants.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity target;

  /**
   * The raw view is kept here so unbind can remove its click listener after the activity field is
   * cleared.
   */
  public View tvReturnView;

  public View tvOtherView;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    tvReturnView = view;
    // The debouncing listener ignores repeated taps that arrive before the first click has been
    // handled, so onViewClicked is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", IconFontTextView.class);
    tvOtherView = view;
    // Shares onViewClicked with the return button; the activity tells the two apart by the clicked
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTopbarLayout = Utils.findRequiredViewAsType(source, R.id.rl_topbar_layout, "field 'rlTopbarLayout'", RelativeLayout.class);
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webViewContainer'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvReturn = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.rlTopbarLayout = null;
    target.webViewContainer = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity before the view
    // references are nulled.
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
  }
}
