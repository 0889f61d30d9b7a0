/*
 * Connects BusinesslicenseUpdateActivity to its inflated layout. The constructor finds each bound
 * id in the source view, casts it into the matching activity field, and routes clicks on
 * add_card_rl, ly_mch and ly_submit to OnClick. unbind undoes all of this.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class BusinesslicenseUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is null once unbind has run.
   */
  public BusinesslicenseUpdateActivity target;

  /**
   * The clickable views are also kept here so unbind can remove their listeners even after it has
   * nulled the activity's fields.
   */
  public View addCardRlView;

  public View lyMchView;

  public View lySubmitView;

  public BusinesslicenseUpdateActivity_ViewBinding(final BusinesslicenseUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type. The quoted text
    // names the field in that error message.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tv_commissary = Utils.findRequiredViewAsType(source, R.id.tv_commissary, "field 'tv_commissary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_card_rl, "field 'add_card_rl' and method 'OnClick'");
    target.add_card_rl = Utils.castView(view, R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
    addCardRlView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
    // current one. Each of the three views reaches OnClick through this filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mch, "field 'ly_mch' and method 'OnClick'");
    target.ly_mch = Utils.castView(view, R.id.ly_mch, "field 'ly_mch'", LinearLayout.class);
    lyMchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", TextView.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
    target.edt_card_time = Utils.findRequiredViewAsType(source, R.id.edt_card_time, "field 'edt_card_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_submit, "field 'ly_submit' and method 'OnClick'");
    target.ly_submit = Utils.castView(view, R.id.ly_submit, "field 'ly_submit'", LinearLayout.class);
    lySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinesslicenseUpdateActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tv_commissary = null;
    target.add_card_rl = null;
    target.ly_mch = null;
    target.edt_name = null;
    target.edt_card_num = null;
    target.edt_card_time = null;
    target.ly_submit = null;

    // Listeners are removed only after the fields are nulled, which works because these view
    // references are kept locally.
    addCardRlView.setOnClickListener(null);
    addCardRlView = null;
    lyMchView.setOnClickListener(null);
    lyMchView = null;
    lySubmitView.setOnClickListener(null);
    lySubmitView = null;
  }
}
