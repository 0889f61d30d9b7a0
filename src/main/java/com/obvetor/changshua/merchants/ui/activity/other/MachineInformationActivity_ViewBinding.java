/*
 * Connects the view fields of MachineInformationActivity to its layout, and sends clicks on six of
 * those views to the activity's onViewClicked. The constructor resolves each id as a required view
 * of the expected type. For each clickable view it also keeps the raw View in a field and attaches
 * a DebouncingOnClickListener that passes the clicked view on, so onViewClicked can tell the views
 * apart by id. unbind can run only once: it clears target, nulls every bound field on the
 * activity, then detaches the six listeners and drops the held views.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class MachineInformationActivity_ViewBinding implements Unbinder {
  public MachineInformationActivity target;

  /**
   * The six held views here are the click targets. They are kept so unbind can remove their
   * listeners after the matching activity fields have already been set to null.
   */
  public View viewIvScan;

  public View viewTvDefine;

  public View viewBtnSubmit;

  public View viewTvUpdate;

  public View viewLyUpdate;

  public View viewTvRemark;

  public MachineInformationActivity_ViewBinding(final MachineInformationActivity target,
      View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view is found once, cast into its activity field,
    // stored for unbind and given a listener.
    View view;
    target.mEdtMachineNum = Utils.findRequiredViewAsType(source, R.id.edt_machine_num, "field 'mEdtMachineNum'", EditText.class);
    // findRequiredView followed by castView is used, rather than findRequiredViewAsType, because
    // the untyped view is also needed to attach the listener. The description names both the field
    // and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    viewIvScan = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlConmit = Utils.findRequiredViewAsType(source, R.id.rl_conmit, "field 'mRlConmit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_define, "field 'mTvDefine' and method 'onViewClicked'");
    target.mTvDefine = Utils.castView(view, R.id.tv_define, "field 'mTvDefine'", TextView.class);
    viewTvDefine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSnCopy = Utils.findRequiredViewAsType(source, R.id.tv_sn_num_copy, "field 'mTvSnCopy'", TextView.class);
    // The title id alone comes from butterknife's R; every other id uses the app's R imported
    // above.
    target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.ly_snimage = Utils.findRequiredViewAsType(source, R.id.ly_snimage, "field 'ly_snimage'", LinearLayout.class);
    target.sn_image = Utils.findRequiredViewAsType(source, R.id.sn_image, "field 'sn_image'", ImageView.class);
    target.sn_name = Utils.findRequiredViewAsType(source, R.id.sn_name, "field 'sn_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'onViewClicked'");
    target.mTvUpdate = Utils.castView(view, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    viewTvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.unionAliasName = Utils.findRequiredViewAsType(source, R.id.unionAliasName, "field 'unionAliasName'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.addressDetail, "field 'addressDetail'", TextView.class);
    target.mermccName = Utils.findRequiredViewAsType(source, R.id.mermccName, "field 'mermccName'", TextView.class);
    target.unionpayStatus = Utils.findRequiredViewAsType(source, R.id.unionpayStatus, "field 'unionpayStatus'", TextView.class);
    // ly_update is both a bound field and a click target, so it gets its own held view and
    // listener, like the other five.
    view = Utils.findRequiredView(source, R.id.ly_update, "field 'ly_update' and method 'onViewClicked'");
    target.ly_update = Utils.castView(view, R.id.ly_update, "field 'ly_update'", LinearLayout.class);
    viewLyUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ly_remark = Utils.findRequiredViewAsType(source, R.id.ly_remark, "field 'ly_remark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tv_remark' and method 'onViewClicked'");
    target.tv_remark = Utils.castView(view, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    viewTvRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last bound field is a plain lookup with no listener.
    target.ly_baobeiInfo = Utils.findRequiredViewAsType(source, R.id.ly_baobeiInfo, "field 'ly_baobeiInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MachineInformationActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtMachineNum = null;
    target.mIvScan = null;
    target.mRlConmit = null;
    target.mTvDefine = null;
    target.mBtnSubmit = null;
    target.mTvSnCopy = null;
    target.titlebarView = null;
    target.ly_snimage = null;
    target.sn_image = null;
    target.sn_name = null;
    target.mTvUpdate = null;
    target.unionAliasName = null;
    target.addressDetail = null;
    target.mermccName = null;
    target.unionpayStatus = null;
    target.ly_update = null;
    target.ly_remark = null;
    target.tv_remark = null;
    target.ly_baobeiInfo = null;

    // Listeners are detached through the held views, because the activity fields that point at the
    // same views were nulled just above.
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewTvDefine.setOnClickListener(null);
    viewTvDefine = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvUpdate.setOnClickListener(null);
    viewTvUpdate = null;
    viewLyUpdate.setOnClickListener(null);
    viewLyUpdate = null;
    viewTvRemark.setOnClickListener(null);
    viewTvRemark = null;
  }
}
