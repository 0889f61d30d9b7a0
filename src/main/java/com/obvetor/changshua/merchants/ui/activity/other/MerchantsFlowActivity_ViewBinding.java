/*
 * Binds MerchantsFlowActivity's layout to that activity's view fields with ButterKnife and wires
 * the layout's clickable rows and icons to its single OnClick handler. The constructor finds each
 * view in the source tree by resource id, checks its type and writes it into the matching field on
 * target. For each clickable view it also keeps the raw view in a field here and installs a
 * debounced listener that forwards to target.OnClick. unbind reverses all of this exactly once: it
 * nulls target's fields, then detaches the listeners through the kept views. The activity must not
 * use these fields after unbind.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class MerchantsFlowActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; set to null by unbind, and a null value is how
   * unbind detects that the bindings were already cleared.
   */
  public MerchantsFlowActivity target;

  /**
   * This and the eleven View fields below hold the clickable views, so unbind can still reach them
   * and remove their listeners after target's own fields have been nulled.
   */
  public View livingView;

  public View merUpdateView;

  public View xinxiView;

  public View doorimgView;

  public View levelBtnView;

  public View updataInfoView;

  public View unionpayReportView;

  public View imgUpdateView;

  public View rzView;

  public View handReportView;

  public View detilOrBindView;

  public View handReportSnView;

  /**
   * Precondition: source must contain every id looked up below. ButterKnife throws
   * IllegalStateException, using the quoted description to name the field, when a view is missing
   * or has the wrong class. Fields assigned before the failing lookup stay set.
   */
  public MerchantsFlowActivity_ViewBinding(MerchantsFlowActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so the untyped view can be both cast into
    // target's field and kept for its listener.
    View view;
    // The title bar is looked up with butterknife.R.id.title rather than the app's own R, so the
    // layout needs a view carrying that id.
    target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.iv_merStatus = Utils.findRequiredViewAsType(source, R.id.iv_merStatus, "field 'iv_merStatus'", ImageView.class);
    target.tv_merStatus = Utils.findRequiredViewAsType(source, R.id.tv_merStatus, "field 'tv_merStatus'", TextView.class);
    // Clickable views are found untyped first and then cast, unlike plain fields. The description
    // names both the field and OnClick so a missing view can be traced to either.
    view = Utils.findRequiredView(source, R.id.ly_Living, "field 'ly_Living' and method 'OnClick'");
    target.ly_Living = Utils.castView(view, R.id.ly_Living, "field 'ly_Living'", LinearLayout.class);
    livingView = view;
    // Every clickable view forwards to the same target.OnClick, so that method has to tell the
    // twelve views apart by v.getId(). The debouncing listener drops further clicks that come
    // before the main thread next runs, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ly_merAll = Utils.findRequiredViewAsType(source, R.id.ly_merAll, "field 'ly_merAll'", LinearLayout.class);
    target.ly_merInfo = Utils.findRequiredViewAsType(source, R.id.ly_merInfo, "field 'ly_merInfo'", LinearLayout.class);
    target.ly_merRemark = Utils.findRequiredViewAsType(source, R.id.ly_merRemark, "field 'ly_merRemark'", LinearLayout.class);
    target.tv_Remark = Utils.findRequiredViewAsType(source, R.id.tv_Remark, "field 'tv_Remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_merUpdate, "field 'ly_merUpdate' and method 'OnClick'");
    target.ly_merUpdate = Utils.castView(view, R.id.ly_merUpdate, "field 'ly_merUpdate'", LinearLayout.class);
    merUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Placeholders are bound as plain View with no type check, so any widget class in the layout
    // satisfies them.
    target.placeholder_1 = Utils.findRequiredView(source, R.id.placeholder_1, "field 'placeholder_1'");
    target.ly_xinxibuchong = Utils.findRequiredViewAsType(source, R.id.ly_xinxibuchong, "field 'ly_xinxibuchong'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_xinxi, "field 'ly_xinxi' and method 'OnClick'");
    target.ly_xinxi = Utils.castView(view, R.id.ly_xinxi, "field 'ly_xinxi'", LinearLayout.class);
    xinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_doorimg, "field 'ly_doorimg' and method 'OnClick'");
    target.ly_doorimg = Utils.castView(view, R.id.ly_doorimg, "field 'ly_doorimg'", LinearLayout.class);
    doorimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_door = Utils.findRequiredViewAsType(source, R.id.tv_door, "field 'tv_door'", TextView.class);
    view = Utils.findRequiredView(source, R.id.level_btn, "field 'level_btn' and method 'OnClick'");
    // level_btn and updataInfo are cast to ImageView, not LinearLayout; changing either widget's
    // class in the layout makes castView throw here.
    target.level_btn = Utils.castView(view, R.id.level_btn, "field 'level_btn'", ImageView.class);
    levelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mer_level = Utils.findRequiredViewAsType(source, R.id.mer_level, "field 'mer_level'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.updataInfo, "field 'updataInfo' and method 'OnClick'");
    target.updataInfo = Utils.castView(view, R.id.updataInfo, "field 'updataInfo'", ImageView.class);
    updataInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ly_MerReportInfo = Utils.findRequiredViewAsType(source, R.id.ly_MerReportInfo, "field 'ly_MerReportInfo'", LinearLayout.class);
    target.nameOfTheUnionPayMerchant = Utils.findRequiredViewAsType(source, R.id.nameOfTheUnionPayMerchant, "field 'nameOfTheUnionPayMerchant'", TextView.class);
    target.ly_MerReportRemark = Utils.findRequiredViewAsType(source, R.id.ly_MerReportRemark, "field 'ly_MerReportRemark'", LinearLayout.class);
    target.tv_ReportRemark = Utils.findRequiredViewAsType(source, R.id.tv_ReportRemark, "field 'tv_ReportRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_Unionpayreport, "field 'ly_Unionpayreport' and method 'OnClick'");
    target.ly_Unionpayreport = Utils.castView(view, R.id.ly_Unionpayreport, "field 'ly_Unionpayreport'", LinearLayout.class);
    unionpayReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ly_MerReportAll = Utils.findRequiredViewAsType(source, R.id.ly_MerReportAll, "field 'ly_MerReportAll'", LinearLayout.class);
    target.iv_unionpayReport = Utils.findRequiredViewAsType(source, R.id.iv_unionpayReport, "field 'iv_unionpayReport'", ImageView.class);
    target.tv_merReport = Utils.findRequiredViewAsType(source, R.id.tv_merReport, "field 'tv_merReport'", TextView.class);
    target.placeholder_2 = Utils.findRequiredView(source, R.id.placeholder_2, "field 'placeholder_2'");
    target.img_sign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'img_sign'", ImageView.class);
    target.tv_Unionpayreport = Utils.findRequiredViewAsType(source, R.id.tv_Unionpayreport, "field 'tv_Unionpayreport'", TextView.class);
    target.tv_mendianName = Utils.findRequiredViewAsType(source, R.id.tv_mendianName, "field 'tv_mendianName'", TextView.class);
    target.img_sign_1 = Utils.findRequiredViewAsType(source, R.id.img_sign_1, "field 'img_sign_1'", ImageView.class);
    target.ly_AppointBsCustFlag = Utils.findRequiredViewAsType(source, R.id.ly_AppointBsCustFlag, "field 'ly_AppointBsCustFlag'", LinearLayout.class);
    // rl_update is the one RelativeLayout field; its type must match the layout just as the others
    // do.
    target.rl_update = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rl_update'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_update, "field 'img_update' and method 'OnClick'");
    target.img_update = Utils.castView(view, R.id.img_update, "field 'img_update'", ImageView.class);
    imgUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ly_bohui = Utils.findRequiredViewAsType(source, R.id.ly_bohui, "field 'ly_bohui'", LinearLayout.class);
    target.tv_bohuititle = Utils.findRequiredViewAsType(source, R.id.tv_bohuititle, "field 'tv_bohuititle'", TextView.class);
    target.tv_bohuiremark = Utils.findRequiredViewAsType(source, R.id.tv_bohuiremark, "field 'tv_bohuiremark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rz_ly, "field 'rz_ly' and method 'OnClick'");
    target.rz_ly = Utils.castView(view, R.id.rz_ly, "field 'rz_ly'", LinearLayout.class);
    rzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Of the three report rows, ly_handReport and ly_handReport_sn are clickable. The TextViews
    // around them are plain fields that OnClick does not receive.
    target.tv_Unionpayreport_rz = Utils.findRequiredViewAsType(source, R.id.tv_Unionpayreport_rz, "field 'tv_Unionpayreport_rz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_handReport, "field 'ly_handReport' and method 'OnClick'");
    target.ly_handReport = Utils.castView(view, R.id.ly_handReport, "field 'ly_handReport'", LinearLayout.class);
    handReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ly_baobeiRemark = Utils.findRequiredViewAsType(source, R.id.ly_baobeiRemark, "field 'ly_baobeiRemark'", LinearLayout.class);
    target.placeholder_3 = Utils.findRequiredView(source, R.id.placeholder_3, "field 'placeholder_3'");
    target.ly_terminalAll = Utils.findRequiredViewAsType(source, R.id.ly_terminalAll, "field 'ly_terminalAll'", LinearLayout.class);
    target.ly_terminalInfo = Utils.findRequiredViewAsType(source, R.id.ly_terminalInfo, "field 'ly_terminalInfo'", LinearLayout.class);
    target.snCode = Utils.findRequiredViewAsType(source, R.id.snCode, "field 'snCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_detilOrBind, "field 'ly_detilOrBind' and method 'OnClick'");
    target.ly_detilOrBind = Utils.castView(view, R.id.ly_detilOrBind, "field 'ly_detilOrBind'", LinearLayout.class);
    detilOrBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_detilOrBind = Utils.findRequiredViewAsType(source, R.id.tv_detilOrBind, "field 'tv_detilOrBind'", TextView.class);
    target.iv_terminalStatus = Utils.findRequiredViewAsType(source, R.id.iv_terminalStatus, "field 'iv_terminalStatus'", ImageView.class);
    target.tv_terminalStatus = Utils.findRequiredViewAsType(source, R.id.tv_terminalStatus, "field 'tv_terminalStatus'", TextView.class);
    target.iv_terminalReport = Utils.findRequiredViewAsType(source, R.id.iv_terminalReport, "field 'iv_terminalReport'", ImageView.class);
    target.tv_terminalReport = Utils.findRequiredViewAsType(source, R.id.tv_terminalReport, "field 'tv_terminalReport'", TextView.class);
    target.ly_terminalReportRemark = Utils.findRequiredViewAsType(source, R.id.ly_terminalReportRemark, "field 'ly_terminalReportRemark'", LinearLayout.class);
    target.tv_terminalReportRemark = Utils.findRequiredViewAsType(source, R.id.tv_terminalReportRemark, "field 'tv_terminalReportRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_handReport_sn, "field 'ly_handReport_sn' and method 'OnClick'");
    target.ly_handReport_sn = Utils.castView(view, R.id.ly_handReport_sn, "field 'ly_handReport_sn'", LinearLayout.class);
    handReportSnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Copies target to a local and clears the field before any other work. A second call therefore
   * finds null and throws IllegalStateException instead of nulling fields twice.
   */
  @Override
  public void unbind() {
    MerchantsFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field on the activity is null, so activity code running after
    // unbind that touches these views gets a NullPointerException.
    target.titlebarView = null;
    target.iv_merStatus = null;
    target.tv_merStatus = null;
    target.ly_Living = null;
    target.ly_merAll = null;
    target.ly_merInfo = null;
    target.ly_merRemark = null;
    target.tv_Remark = null;
    target.ly_merUpdate = null;
    target.placeholder_1 = null;
    target.ly_xinxibuchong = null;
    target.ly_xinxi = null;
    target.ly_doorimg = null;
    target.tv_door = null;
    target.level_btn = null;
    target.mer_level = null;
    target.updataInfo = null;
    target.ly_MerReportInfo = null;
    target.nameOfTheUnionPayMerchant = null;
    target.ly_MerReportRemark = null;
    target.tv_ReportRemark = null;
    target.ly_Unionpayreport = null;
    target.ly_MerReportAll = null;
    target.iv_unionpayReport = null;
    target.tv_merReport = null;
    target.placeholder_2 = null;
    target.img_sign = null;
    target.tv_Unionpayreport = null;
    target.tv_mendianName = null;
    target.img_sign_1 = null;
    target.ly_AppointBsCustFlag = null;
    target.rl_update = null;
    target.img_update = null;
    target.ly_bohui = null;
    target.tv_bohuititle = null;
    target.tv_bohuiremark = null;
    target.rz_ly = null;
    target.tv_Unionpayreport_rz = null;
    target.ly_handReport = null;
    target.ly_baobeiRemark = null;
    target.placeholder_3 = null;
    target.ly_terminalAll = null;
    target.ly_terminalInfo = null;
    target.snCode = null;
    target.ly_detilOrBind = null;
    target.tv_detilOrBind = null;
    target.iv_terminalStatus = null;
    target.tv_terminalStatus = null;
    target.iv_terminalReport = null;
    target.tv_terminalReport = null;
    target.ly_terminalReportRemark = null;
    target.tv_terminalReportRemark = null;
    target.ly_handReport_sn = null;

    // Each anonymous listener captures the activity. Clearing it removes the path from a view back
    // to the activity and stops late clicks from reaching OnClick after teardown.
    livingView.setOnClickListener(null);
    livingView = null;
    merUpdateView.setOnClickListener(null);
    merUpdateView = null;
    xinxiView.setOnClickListener(null);
    xinxiView = null;
    doorimgView.setOnClickListener(null);
    doorimgView = null;
    levelBtnView.setOnClickListener(null);
    levelBtnView = null;
    updataInfoView.setOnClickListener(null);
    updataInfoView = null;
    unionpayReportView.setOnClickListener(null);
    unionpayReportView = null;
    imgUpdateView.setOnClickListener(null);
    imgUpdateView = null;
    rzView.setOnClickListener(null);
    rzView = null;
    handReportView.setOnClickListener(null);
    handReportView = null;
    detilOrBindView.setOnClickListener(null);
    detilOrBindView = null;
    handReportSnView.setOnClickListener(null);
    handReportSnView = null;
  }
}
