/*
 * Connects AggregateCodeFragment's fields and click handler to the views of its inflated layout,
 * and undoes that on unbind. The constructor finds every view by id as a required view. The six
 * tappable ones are also kept in fields of this class and given a click listener that forwards to
 * onViewClicked. unbind nulls the fragment's fields and then removes those six listeners through
 * the kept references.
 */
package com.obvetor.changshua.merchants.ui.fragment.qrcodetie;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.linkage.merchants.R;

public class AggregateCodeFragment_ViewBinding implements Unbinder {
  public AggregateCodeFragment target;

  /**
   * References to the tappable views, kept so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  public View imgView1Click;
  public View imgView2Click;
  public View imgView3Click;
  public View imgView4Click;
  public View backClick;
  public View nextClick;

  public AggregateCodeFragment_ViewBinding(final AggregateCodeFragment target, View source) {
    this.target = target;

    // Reused for each tappable view: looked up, cast into the fragment's field, stored in its own
    // field here, then given a listener.
    View view;
    target.merchantAbbreviation = Utils.findRequiredViewAsType(source, R.id.merchantAbbreviation, "field 'merchantAbbreviation'", TextView.class);
    target.ly_busiLicenseCode = Utils.findRequiredViewAsType(source, R.id.ly_busiLicenseCode, "field 'ly_busiLicenseCode'", LinearLayout.class);
    target.busiLicenseCode = Utils.findRequiredViewAsType(source, R.id.busiLicenseCode, "field 'busiLicenseCode'", TextView.class);
    target.businessCategory = Utils.findRequiredViewAsType(source, R.id.businessCategory, "field 'businessCategory'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.detailedAddress = Utils.findRequiredViewAsType(source, R.id.detailedAddress, "field 'detailedAddress'", TextView.class);
    // The description names both the field and onViewClicked and is used in the error raised when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView1Click = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, then passes the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    imgView2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    imgView3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onViewClicked'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    imgView4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and next rows are wired the same way as the images, so all six taps reach the same
    // handler.
    view = Utils.findRequiredView(source, R.id.ly_back, "field 'ly_back' and method 'onViewClicked'");
    target.ly_back = Utils.castView(view, R.id.ly_back, "field 'ly_back'", LinearLayout.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", LinearLayout.class);
    nextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views take no clicks, so they need only the typed lookup and no kept reference.
    target.ly_licensePicUrl = Utils.findRequiredViewAsType(source, R.id.ly_licensePicUrl, "field 'ly_licensePicUrl'", LinearLayout.class);
    target.ly_bottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'ly_bottom'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AggregateCodeFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantAbbreviation = null;
    target.ly_busiLicenseCode = null;
    target.busiLicenseCode = null;
    target.businessCategory = null;
    target.address = null;
    target.detailedAddress = null;
    target.img = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.ly_back = null;
    target.btn_next = null;
    target.ly_licensePicUrl = null;
    target.ly_bottom = null;
    target.refreshLayout = null;

    // Each anonymous listener captured target, so detaching them drops those references to the
    // fragment.
    imgView1Click.setOnClickListener(null);
    imgView1Click = null;
    imgView2Click.setOnClickListener(null);
    imgView2Click = null;
    imgView3Click.setOnClickListener(null);
    imgView3Click = null;
    imgView4Click.setOnClickListener(null);
    imgView4Click = null;
    backClick.setOnClickListener(null);
    backClick = null;
    nextClick.setOnClickListener(null);
    nextClick = null;
  }
}
