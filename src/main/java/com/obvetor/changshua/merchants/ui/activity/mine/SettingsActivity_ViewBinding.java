/*
 * Connects a SettingsActivity to its inflated layout. The constructor finds the title bar and
 * stores it on the activity, then finds four clickable views and sends every click to the
 * activity's single onClick(View), which has to tell them apart by id. The clickable views are
 * kept in fields only so that unbind can detach their listeners later. unbind may run once after
 * construction: it clears the activity reference, so a second call throws.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses a null value here to detect a repeated
   * call.
   */
  public SettingsActivity activity;

  /**
   * Kept only so that unbind can remove this view's listener; the activity has no field for this
   * view.
   */
  public View signOutView;

  public View changePasswordView;

  public View logoutView;

  public View updatePhoneView;

  public SettingsActivity_ViewBinding(SettingsActivity activity, View source) {
    this.activity = activity;
    activity.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.signOut, "method 'onClick'");
    signOutView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassword, "method 'onClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_phone, "method 'onClick'");
    updatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before anything else, so a repeated unbind reaches the throw above
    // instead of nulling the fields a second time.
    this.activity = null;
    activity.titlebarView = null;

    // Removing each listener drops the anonymous class, which captures the activity, so the views
    // no longer keep the activity reachable.
    signOutView.setOnClickListener(null);
    signOutView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    updatePhoneView.setOnClickListener(null);
    updatePhoneView = null;
  }
}
