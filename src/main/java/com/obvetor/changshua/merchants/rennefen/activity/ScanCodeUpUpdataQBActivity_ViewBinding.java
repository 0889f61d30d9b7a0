/*
 * Connects the activity's views to its fields and routes taps on five views (the hint icon, the
 * three photos and the submit button) to onViewClicked. The constructor looks each view up in the
 * source view and sets the matching field, and unbind later clears those fields and listeners. The
 * target field is the only state that tells whether binding is still live, so unbind works once
 * per instance.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class ScanCodeUpUpdataQBActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to refuse a second call.
     */
    public ScanCodeUpUpdataQBActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    public View viewHint;
    public View viewCashierDesk;
    public View viewDoorPicture;
    public View viewInteriorPhoto;
    public View viewBtnNext;

    public ScanCodeUpUpdataQBActivity_ViewBinding(final ScanCodeUpUpdataQBActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView fail, and the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.hint, "field 'hint' and method 'onViewClicked'");
        target.hint = Utils.castView(view, R.id.hint, "field 'hint'", ImageView.class);
        viewHint = view;
        // The debouncing listener filters rapid repeat taps before onViewClicked sees them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cashierDesk, "field 'cashierDesk' and method 'onViewClicked'");
        target.cashierDesk = Utils.castView(view, R.id.cashierDesk, "field 'cashierDesk'", ImageView.class);
        viewCashierDesk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.doorPicture, "field 'doorPicture' and method 'onViewClicked'");
        target.doorPicture = Utils.castView(view, R.id.doorPicture, "field 'doorPicture'", ImageView.class);
        viewDoorPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.interiorPhoto, "field 'interiorPhoto' and method 'onViewClicked'");
        target.interiorPhoto = Utils.castView(view, R.id.interiorPhoto, "field 'interiorPhoto'", ImageView.class);
        viewInteriorPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
        target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
        target.btn_nextLin = Utils.findRequiredViewAsType(source, R.id.btn_nextLin, "field 'btn_nextLin'", LinearLayout.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
        // The submit button only gets a listener; the activity has no field for it, and it is held
        // in viewBtnNext.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScanCodeUpUpdataQBActivity target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hint = null;
        target.cashierDesk = null;
        target.doorPicture = null;
        target.interiorPhoto = null;
        target.ed_name = null;
        target.edt_detailed_address = null;
        target.btn_nextLin = null;
        target.lin = null;
        target.titlebarView = null;

        // Each listener is removed so the views no longer point back to the activity through the
        // anonymous listeners.
        viewHint.setOnClickListener(null);
        viewHint = null;
        viewCashierDesk.setOnClickListener(null);
        viewCashierDesk = null;
        viewDoorPicture.setOnClickListener(null);
        viewDoorPicture = null;
        viewInteriorPhoto.setOnClickListener(null);
        viewInteriorPhoto = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
