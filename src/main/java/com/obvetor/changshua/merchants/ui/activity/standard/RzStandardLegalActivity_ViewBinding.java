/*
 * Finds the legal person step's views under a given root, writes them into the activity's fields,
 * and sends taps on six ids to the activity's OnClick through ButterKnife's debouncing listener,
 * which drops a tap that follows another too closely. The constructor does all the binding in one
 * pass. unbind undoes it and may run only once: afterwards the activity's eight view fields are
 * null and the six views carry no listener.
 */
package com.obvetor.changshua.merchants.ui.activity.standard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

/**
 * Binds the legal person step of the store report and routes its six clickable ids to OnClick.
 * Each click goes through a debouncing listener.
 */
public class RzStandardLegalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  public RzStandardLegalActivity target;

  /**
   * Each View field below holds a click source only so that unbind can remove its listener later.
   */
  public View btnNextView;

  public View ivFrontIdCardView;

  public View ivReverseIdCardView;

  public View lyBackView;

  public View edtCardTimeView;

  public View edtCardTimeEndView;

  public RzStandardLegalActivity_ViewBinding(final RzStandardLegalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type. The quoted text names the field in that error.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtCardNum = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'mEdtCardNum'", EditText.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // btn_next is only a click source, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'OnClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the six listeners passes the tapped view on, so OnClick can tell the sources
        // apart only by that view.
        target.OnClick(p0);
      }
    });
    // An id that is both a field and a click source is looked up once as a plain View and then
    // cast. The field and the listener therefore share one object.
    view = Utils.findRequiredView(source, R.id.iv_front_id_card, "field 'mIvFront' and method 'OnClick'");
    target.mIvFront = Utils.castView(view, R.id.iv_front_id_card, "field 'mIvFront'", ImageView.class);
    ivFrontIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse_id_card, "field 'mIvReverse' and method 'OnClick'");
    target.mIvReverse = Utils.castView(view, R.id.iv_reverse_id_card, "field 'mIvReverse'", ImageView.class);
    ivReverseIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_back, "method 'OnClick'");
    lyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_card_time, "field 'edt_card_time' and method 'OnClick'");
    target.edt_card_time = Utils.castView(view, R.id.edt_card_time, "field 'edt_card_time'", TextView.class);
    edtCardTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_card_time_end, "field 'edt_card_time_end' and method 'OnClick'");
    target.edt_card_time_end = Utils.castView(view, R.id.edt_card_time_end, "field 'edt_card_time_end'", TextView.class);
    edtCardTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RzStandardLegalActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mIvFront = null;
    target.mIvReverse = null;
    target.mEdtName = null;
    target.mEdtCardNum = null;
    target.edt_card_time = null;
    target.edt_card_time_end = null;
    target.tv_remark = null;

    // Each anonymous listener holds target, so it is removed before the view reference is dropped.
    // This relies on the constructor having set all six View fields.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivFrontIdCardView.setOnClickListener(null);
    ivFrontIdCardView = null;
    ivReverseIdCardView.setOnClickListener(null);
    ivReverseIdCardView = null;
    lyBackView.setOnClickListener(null);
    lyBackView = null;
    edtCardTimeView.setOnClickListener(null);
    edtCardTimeView = null;
    edtCardTimeEndView.setOnClickListener(null);
    edtCardTimeEndView = null;
  }
}
