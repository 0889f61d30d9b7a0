/*
 * Wires an AgreementSignedActivity to its inflated layout. The constructor finds five views by id
 * in source, stores them in the activity's fields, and attaches a click forwarder to three of them
 * (rl_btnsign, ly_remove, ly_submit), all calling the same onViewClicked. Those three views are
 * also kept in this object's own fields, because unbind clears the activity's fields first and
 * still needs the views to detach their listeners. unbind works once; a second call throws.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.SignatureView;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class AgreementSignedActivity_ViewBinding implements Unbinder {
  public AgreementSignedActivity target;

  /**
   * Held apart from target.rl_btnsign so that unbind can still reach the view after nulling the
   * activity's field; the same holds for the two View fields below.
   */
  public View rlBtnsignView;

  public View lyRemoveView;

  public View lySubmitView;

  public AgreementSignedActivity_ViewBinding(final AgreementSignedActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_btnsign, "field 'rl_btnsign' and method 'onViewClicked'");
    target.rl_btnsign = Utils.castView(view, com.obvetor.linkage.merchants.R.id.rl_btnsign, "field 'rl_btnsign'", RelativeLayout.class);
    rlBtnsignView = view;
    // Each anonymous listener captures the final target, so it keeps the activity reachable until
    // unbind removes it; since all three forward to one method, onViewClicked must tell them apart
    // by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_remove, "field 'ly_remove' and method 'onViewClicked'");
    target.ly_remove = Utils.castView(view, com.obvetor.linkage.merchants.R.id.ly_remove, "field 'ly_remove'", LinearLayout.class);
    lyRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_submit, "field 'ly_submit' and method 'onViewClicked'");
    target.ly_submit = Utils.castView(view, com.obvetor.linkage.merchants.R.id.ly_submit, "field 'ly_submit'", LinearLayout.class);
    lySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSignatureView = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.view_signature, "field 'mSignatureView'", SignatureView.class);
  }

  @Override
  public void unbind() {
    AgreementSignedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any later unbind call fail the check above.
    this.target = null;

    target.titlebarView = null;
    target.rl_btnsign = null;
    target.ly_remove = null;
    target.ly_submit = null;
    target.mSignatureView = null;

    rlBtnsignView.setOnClickListener(null);
    rlBtnsignView = null;
    lyRemoveView.setOnClickListener(null);
    lyRemoveView = null;
    lySubmitView.setOnClickListener(null);
    lySubmitView = null;
  }
}
