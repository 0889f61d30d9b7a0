/*
 * Binds the views of ScanCodeUpSecendActivity and wires its clicks. The constructor looks up each
 * required view, assigns it to the activity's public fields and routes the two card images,
 * btn_next and ly_back to onViewClicked through debouncing listeners. unbind reverses this: it
 * nulls the activity's fields and removes the four listeners. It may run only once per binding.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ScanCodeUpSecendActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks a binding that has already been released.
     */
    public ScanCodeUpSecendActivity target;

    /**
     * These four views are kept only so that unbind can remove their click listeners.
     */
    public View frontIdCardView;

    public View reverseIdCardView;

    public View nextButtonView;

    public View backView;

    public ScanCodeUpSecendActivity_ViewBinding(final ScanCodeUpSecendActivity target, View source) {
        this.target = target;

        View view;
        // The title is looked up in butterknife.R, while every other id comes from the app's R. It
        // must match the annotation on titlebarView.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // The description string appears only in the exception that is thrown when the view is
        // missing from the layout.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'mIvFront' and method 'onViewClicked'");
        target.mIvFront = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'mIvFront'", ImageView.class);
        frontIdCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'mIvReverse' and method 'onViewClicked'");
        target.mIvReverse = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'mIvReverse'", ImageView.class);
        reverseIdCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.corporateNameTv = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.corporateNameTv, "field 'corporateNameTv'", TextView.class);
        target.idNumberTv = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.idNumberTv, "field 'idNumberTv'", TextView.class);
        target.validityPeriodOfIdentityCard = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.validityPeriodOfIdentityCard, "field 'validityPeriodOfIdentityCard'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.phone, "field 'phone'", TextView.class);
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onViewClicked'");
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScanCodeUpSecendActivity target = this.target;
        // A second call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.mIvFront = null;
        target.mIvReverse = null;
        target.corporateNameTv = null;
        target.idNumberTv = null;
        target.validityPeriodOfIdentityCard = null;
        target.phone = null;

        // Removing the listeners drops their references to the activity held through target.
        frontIdCardView.setOnClickListener(null);
        frontIdCardView = null;
        reverseIdCardView.setOnClickListener(null);
        reverseIdCardView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
