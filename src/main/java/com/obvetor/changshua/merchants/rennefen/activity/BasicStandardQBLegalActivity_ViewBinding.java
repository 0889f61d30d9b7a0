/*
 * Binds BasicStandardQBLegalActivity's title bar, the two ID card images and three text views to
 * its fields. It sends clicks on the two images, the back link and the Next button to the
 * activity's single onClick method. Views that get listeners are kept in fields here so unbind can
 * remove them; the back link and Next button are held only here, not on the activity. Construction
 * throws if an id is missing or a view has the wrong class, and unbind may run only once.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class BasicStandardQBLegalActivity_ViewBinding implements Unbinder {
    public BasicStandardQBLegalActivity target;

    public View frontIdCardView;
    public View reverseIdCardView;
    public View nextView;
    public View backView;

    /**
     * All four listeners call the same onClick, so the activity tells the image, back and Next
     * clicks apart by view id.
     */
    public BasicStandardQBLegalActivity_ViewBinding(final BasicStandardQBLegalActivity target, View source) {
        this.target = target;

        View view;
        // The unqualified R is butterknife.R. Every other id comes from
        // com.obvetor.linkage.merchants.R.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // The front and reverse card images are both stored on the activity and made clickable, so
        // each view is found first and cast separately.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'iv_front_id_card' and method 'onClick'");
        target.iv_front_id_card = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'iv_front_id_card'", ImageView.class);
        frontIdCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'iv_reverse_id_card' and method 'onClick'");
        target.iv_reverse_id_card = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'iv_reverse_id_card'", ImageView.class);
        reverseIdCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views get no listener; the cast to TextView also accepts an EditText, since
        // EditText extends TextView.
        target.edt_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_name, "field 'edt_name'", TextView.class);
        target.edt_card_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
        target.edt_card_time = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_time, "field 'edt_card_time'", TextView.class);
        // The back link is bound only for its click here, unlike in the failure screen's binding,
        // which also stores it on the activity.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onClick'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and clearing target first makes a second unbind throw before any field is
        // touched.
        BasicStandardQBLegalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.iv_front_id_card = null;
        target.iv_reverse_id_card = null;
        target.edt_name = null;
        target.edt_card_num = null;
        target.edt_card_time = null;

        // Clearing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        frontIdCardView.setOnClickListener(null);
        frontIdCardView = null;
        reverseIdCardView.setOnClickListener(null);
        reverseIdCardView = null;
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
