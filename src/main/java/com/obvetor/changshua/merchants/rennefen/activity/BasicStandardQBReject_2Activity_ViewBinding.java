/*
 * Connects a BasicStandardQBReject_2Activity to its layout. The constructor looks up each required
 * view in source and stores it in the activity's fields. It also routes clicks on the front and
 * back ID-card images, ly_back and btn_next to the activity's single onClick method. The four
 * clickable views are also kept here, because unbind must clear their listeners after it has
 * nulled the activity's fields. The constructor must run before the activity reads those fields,
 * and unbind may run only once.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class BasicStandardQBReject_2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to spot a second call.
   */
  public BasicStandardQBReject_2Activity target;

  public View frontIdCardView;

  public View reverseIdCardView;

  public View backView;

  public View nextView;

  public BasicStandardQBReject_2Activity_ViewBinding(final BasicStandardQBReject_2Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it; the quoted text only names the
    // member in the error raised when the view is absent or of the wrong type.
    target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // This view is both a field and a click source, so it is found once, then cast for the field
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_front_id_card, "field 'iv_front_id_card' and method 'onClick'");
    target.iv_front_id_card = Utils.castView(view, R.id.iv_front_id_card, "field 'iv_front_id_card'", ImageView.class);
    frontIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse_id_card, "field 'iv_reverse_id_card' and method 'onClick'");
    target.iv_reverse_id_card = Utils.castView(view, R.id.iv_reverse_id_card, "field 'iv_reverse_id_card'", ImageView.class);
    reverseIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", TextView.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
    target.edt_card_time = Utils.findRequiredViewAsType(source, R.id.edt_card_time, "field 'edt_card_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BasicStandardQBReject_2Activity target = this.target;
    // A second unbind throws here instead of touching fields and views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tv_remark = null;
    target.iv_front_id_card = null;
    target.iv_reverse_id_card = null;
    target.edt_name = null;
    target.edt_card_num = null;
    target.edt_card_time = null;

    // Removing each listener drops the anonymous class that holds the activity, so a view that
    // outlives the activity no longer calls into it.
    frontIdCardView.setOnClickListener(null);
    frontIdCardView = null;
    reverseIdCardView.setOnClickListener(null);
    reverseIdCardView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
