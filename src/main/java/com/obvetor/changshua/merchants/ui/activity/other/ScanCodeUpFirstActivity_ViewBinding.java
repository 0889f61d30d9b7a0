/*
 * Finds the first form step's photo images, name, city, address, category and license fields,
 * title bar and next button, and assigns them to ScanCodeUpFirstActivity. Clicks on eight views
 * are routed to the single method onViewClicked, which has to tell the views apart by the View it
 * receives. Each clicked view is also kept in a field of this binding, so unbind can remove its
 * listener even for the two views the activity has no field for. unbind must run at most once; a
 * second call throws.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class ScanCodeUpFirstActivity_ViewBinding implements Unbinder {
  public ScanCodeUpFirstActivity target;

  /**
   * These references exist only so unbind can detach the click listeners; they are separate from
   * the activity's own fields.
   */
  public View cashierDeskView;
  public View doorPictureView;
  public View interiorPhotoView;
  public View img_licensePicView;
  public View tv_cityView;
  public View btn_nextView;
  public View businessCategoryRelView;
  public View hintView;

  public ScanCodeUpFirstActivity_ViewBinding(ScanCodeUpFirstActivity target, View source) {
    this.target = target;

    View view;
    // Views that need both a field and a click listener are found once as plain Views, then cast.
    // The same instance gets the listener and is stored in the binding field.
    view = Utils.findRequiredView(source, R.id.cashierDesk, "field 'cashierDesk' and method 'onViewClicked'");
    target.cashierDesk = Utils.castView(view, R.id.cashierDesk, "field 'cashierDesk'", ImageView.class);
    cashierDeskView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread
    // after the current click, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The callback calls the constructor's target parameter, not this.target, so it keeps a
        // reference to the activity until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doorPicture, "field 'doorPicture' and method 'onViewClicked'");
    target.doorPicture = Utils.castView(view, R.id.doorPicture, "field 'doorPicture'", ImageView.class);
    doorPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.interiorPhoto, "field 'interiorPhoto' and method 'onViewClicked'");
    target.interiorPhoto = Utils.castView(view, R.id.interiorPhoto, "field 'interiorPhoto'", ImageView.class);
    interiorPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_licensePic, "field 'img_licensePic' and method 'onViewClicked'");
    target.img_licensePic = Utils.castView(view, R.id.img_licensePic, "field 'img_licensePic'", ImageView.class);
    img_licensePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tv_cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
    target.businessCategory = Utils.findRequiredViewAsType(source, R.id.businessCategory, "field 'businessCategory'", TextView.class);
    // This id comes from butterknife.R, while every other id comes from the app's R class.
    target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btn_nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ly_license = Utils.findRequiredViewAsType(source, R.id.ly_license, "field 'ly_license'", LinearLayout.class);
    target.ly_biaozhun = Utils.findRequiredViewAsType(source, R.id.ly_biaozhun, "field 'ly_biaozhun'", LinearLayout.class);
    target.tv_busiLicenseName = Utils.findRequiredViewAsType(source, R.id.tv_busiLicenseName, "field 'tv_busiLicenseName'", EditText.class);
    target.tv_busiLicenseCode = Utils.findRequiredViewAsType(source, R.id.tv_busiLicenseCode, "field 'tv_busiLicenseCode'", TextView.class);
    target.tv_busiLicenseTime = Utils.findRequiredViewAsType(source, R.id.tv_busiLicenseTime, "field 'tv_busiLicenseTime'", TextView.class);
    // businessCategoryRel and hint only get click handling. No field on the activity is assigned,
    // so these binding fields are their only references.
    view = Utils.findRequiredView(source, R.id.businessCategoryRel, "method 'onViewClicked'");
    businessCategoryRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint, "method 'onViewClicked'");
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run; nulling this.target first makes any later call
    // throw.
    ScanCodeUpFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashierDesk = null;
    target.doorPicture = null;
    target.interiorPhoto = null;
    target.img_licensePic = null;
    target.ed_name = null;
    target.tv_city = null;
    target.edt_detailed_address = null;
    target.businessCategory = null;
    target.titlebarView = null;
    target.btn_next = null;
    target.ly_license = null;
    target.ly_biaozhun = null;
    target.tv_busiLicenseName = null;
    target.tv_busiLicenseCode = null;
    target.tv_busiLicenseTime = null;

    // Each listener holds the activity through its captured target, so removing the listeners
    // drops those references. This step relies on the view fields still being set, which the
    // constructor guarantees.
    cashierDeskView.setOnClickListener(null);
    cashierDeskView = null;
    doorPictureView.setOnClickListener(null);
    doorPictureView = null;
    interiorPhotoView.setOnClickListener(null);
    interiorPhotoView = null;
    img_licensePicView.setOnClickListener(null);
    img_licensePicView = null;
    tv_cityView.setOnClickListener(null);
    tv_cityView = null;
    btn_nextView.setOnClickListener(null);
    btn_nextView = null;
    businessCategoryRelView.setOnClickListener(null);
    businessCategoryRelView = null;
    hintView.setOnClickListener(null);
    hintView = null;
  }
}
