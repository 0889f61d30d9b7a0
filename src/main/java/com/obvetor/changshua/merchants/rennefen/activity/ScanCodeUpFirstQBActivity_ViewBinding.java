/*
 * Binds the first-step activity's layout to its fields and wires its click handlers, in the usual
 * ButterKnife manner. The constructor looks up each view in the source view by id, casts it to the
 * expected widget type and writes it into the matching field on the target activity. Each
 * clickable view gets a DebouncingOnClickListener that forwards the tapped View to
 * target.onViewClicked, which must tell the sources apart by that View. The clickable views are
 * also kept in this object, so that unbind can detach their listeners after it has nulled every
 * injected field on the activity.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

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

public class ScanCodeUpFirstQBActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets this to null, and a null here is how a second unbind call is
     * detected.
     */
    public ScanCodeUpFirstQBActivity target;

    /**
     * Kept only so unbind can remove the click listeners; businessCategoryRelView and hintView
     * have no matching activity field, so these are the only references to those two views.
     */
    public View cashierDeskView;
    public View doorPictureView;
    public View interiorPhotoView;
    public View licensePicView;
    public View cityView;
    public View nextButtonView;
    public View businessCategoryRelView;
    public View hintView;

    public ScanCodeUpFirstQBActivity_ViewBinding(final ScanCodeUpFirstQBActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the handler, so a failed lookup reports
        // which binding was missing; findRequiredView fails rather than returning null when the id
        // is absent from the layout.
        view = Utils.findRequiredView(source, R.id.cashierDesk, "field 'cashierDesk' and method 'onViewClicked'");
        target.cashierDesk = Utils.castView(view, R.id.cashierDesk, "field 'cashierDesk'", ImageView.class);
        cashierDeskView = view;
        // ButterKnife's debouncing listener drops a tap that arrives before the previous debounced
        // click has been released, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doorPicture, "field 'doorPicture' and method 'onViewClicked'");
        target.doorPicture = Utils.castView(view, R.id.doorPicture, "field 'doorPicture'", ImageView.class);
        doorPictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_interiorPhoto, "field 'img_interiorPhoto' and method 'onViewClicked'");
        target.img_interiorPhoto = Utils.castView(view, R.id.img_interiorPhoto, "field 'img_interiorPhoto'", ImageView.class);
        interiorPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_licensePic, "field 'img_licensePic' and method 'onViewClicked'");
        target.img_licensePic = Utils.castView(view, R.id.img_licensePic, "field 'img_licensePic'", ImageView.class);
        licensePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does lookup and cast in one call and is used for views that only
        // need a field and no click handler.
        target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
        target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
        target.businessCategory = Utils.findRequiredViewAsType(source, R.id.businessCategory, "field 'businessCategory'", TextView.class);
        // The title bar is looked up with the id from butterknife.R rather than the app's R,
        // unlike the other views here.
        target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ly_license = Utils.findRequiredViewAsType(source, R.id.ly_license, "field 'ly_license'", LinearLayout.class);
        target.ly_biaozhun = Utils.findRequiredViewAsType(source, R.id.ly_biaozhun, "field 'ly_biaozhun'", LinearLayout.class);
        target.tv_busiLicenseName = Utils.findRequiredViewAsType(source, R.id.tv_busiLicenseName, "field 'tv_busiLicenseName'", TextView.class);
        target.tv_busiLicenseCode = Utils.findRequiredViewAsType(source, R.id.tv_busiLicenseCode, "field 'tv_busiLicenseCode'", TextView.class);
        target.tv_busiLicenseTime = Utils.findRequiredViewAsType(source, R.id.tv_busiLicenseTime, "field 'tv_busiLicenseTime'", TextView.class);
        target.ly_xiaowei = Utils.findRequiredViewAsType(source, R.id.ly_xiaowei, "field 'ly_xiaowei'", LinearLayout.class);
        // Bound for its click only: the view is not stored on the activity, so onViewClicked is
        // its sole use.
        view = Utils.findRequiredView(source, R.id.businessCategoryRel, "method 'onViewClicked'");
        businessCategoryRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hint, "method 'onViewClicked'");
        hintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reverses the constructor: it clears the injected fields first and then detaches and drops
     * each stored clickable view.
     */
    @Override
    public void unbind() {
        ScanCodeUpFirstQBActivity target = this.target;
        // Unbinding twice is a programming error and throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the target counts as unbound even if a later step throws.
        this.target = null;

        // Nulling the fields lets the activity drop its view references, and any later use of them
        // fails fast with a null pointer.
        target.cashierDesk = null;
        target.doorPicture = null;
        target.img_interiorPhoto = null;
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
        target.ly_xiaowei = null;

        // Removing the listener stops these views calling back into an activity that has already
        // been unbound.
        cashierDeskView.setOnClickListener(null);
        cashierDeskView = null;
        doorPictureView.setOnClickListener(null);
        doorPictureView = null;
        interiorPhotoView.setOnClickListener(null);
        interiorPhotoView = null;
        licensePicView.setOnClickListener(null);
        licensePicView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        businessCategoryRelView.setOnClickListener(null);
        businessCategoryRelView = null;
        hintView.setOnClickListener(null);
        hintView = null;
    }
}
