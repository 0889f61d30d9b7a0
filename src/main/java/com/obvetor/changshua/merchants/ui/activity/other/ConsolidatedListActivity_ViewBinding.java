/*
 * Binds the views of ConsolidatedListActivity by id and routes taps on submit and img_eye to its
 * OnClick. The constructor fills each bound field from the source view and keeps the two clickable
 * views so unbind can detach their listeners. unbind then clears every field and may run only
 * once.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class ConsolidatedListActivity_ViewBinding implements Unbinder {
  public ConsolidatedListActivity target;

  public View submitView;

  public View eyeView;

  /**
   * Each lookup is required, so a layout that lacks one of these ids fails here instead of leaving
   * a null field.
   */
  public ConsolidatedListActivity_ViewBinding(ConsolidatedListActivity target, View source) {
    this.target = target;

    target.ly_all = Utils.findRequiredViewAsType(source, R.id.ly_all, "field 'ly_all'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", CheckBox.class);
    target.sumAmount = Utils.findRequiredViewAsType(source, R.id.sumAmount, "field 'sumAmount'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", LinearLayout.class);
    submitView = view;
    // DebouncingOnClickListener filters repeated taps before OnClick runs its own ClickDebounce
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.monery = Utils.findRequiredViewAsType(source, R.id.monery, "field 'monery'", IconFontTextView.class);
    target.numberMonery = Utils.findRequiredViewAsType(source, R.id.numberMonery, "field 'numberMonery'", IconFontTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // The local view variable is reused for img_eye, so eyeView and submitView must be stored
    // separately for unbind.
    view = Utils.findRequiredView(source, R.id.img_eye, "field 'img_eye' and method 'OnClick'");
    target.img_eye = Utils.castView(view, R.id.img_eye, "field 'img_eye'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsolidatedListActivity target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_all = null;
    target.iv_img = null;
    target.sumAmount = null;
    target.number = null;
    target.submit = null;
    target.titlebarView = null;
    target.monery = null;
    target.numberMonery = null;
    target.refreshLayout = null;
    target.noDataLin = null;
    target.mRecyclerView = null;
    target.rl_bottom = null;
    target.img_eye = null;

    // The click listeners are removed so the views no longer hold the activity through the
    // anonymous listeners.
    submitView.setOnClickListener(null);
    submitView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;
  }
}
