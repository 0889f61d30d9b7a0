/*
 * Binds the view fields of MachineInformationNewActivity to its layout and routes clicks on six of
 * those views to the activity's onViewClicked. The constructor looks up each id as a required view
 * of the expected type. For the clickable views it also stores the raw View and attaches a
 * DebouncingOnClickListener that forwards the clicked view, so onViewClicked can branch on its id.
 * unbind may run only once: it clears target, nulls each bound field on the activity, then removes
 * the six listeners and releases the held views.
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

public class MachineInformationNewActivity_ViewBinding implements Unbinder {
  public MachineInformationNewActivity target;

  /**
   * The held click targets. They let unbind remove the listeners even though the matching activity
   * fields are already null by then.
   */
  public View viewIvScan;

  public View viewTvDefine;

  public View viewBtnSubmit;

  public View viewTvUpdate;

  public View viewLyUpdate;

  public View viewTvRemark;

  public MachineInformationNewActivity_ViewBinding(final MachineInformationNewActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is looked up once, cast into the
    // activity field, saved for unbind and given a listener.
    View view;
    target.mEdtMachineNum = Utils.findRequiredViewAsType(source, R.id.edt_machine_num, "field 'mEdtMachineNum'", EditText.class);
    // The untyped lookup is followed by castView because the same View object is also needed for
    // setOnClickListener. The description string names the field and the method, so a missing id
    // is reported with both.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    viewIvScan = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap triggers onViewClicked
    // only once.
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
    // The title id is taken from butterknife's R; all other ids here come from the app's R.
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
    // ly_update is both a bound field and a click target, so, like the other five, it has a held
    // view and its own listener.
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
    // The last binding is a plain typed lookup with no click handling.
    target.ly_baobeiInfo = Utils.findRequiredViewAsType(source, R.id.ly_baobeiInfo, "field 'ly_baobeiInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MachineInformationNewActivity target = this.target;
    // Nulling target before anything else means a second unbind throws IllegalStateException
    // instead of clearing the fields again.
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

    // The listeners are removed through the held views, because the activity fields for these same
    // views were set to null above.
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
