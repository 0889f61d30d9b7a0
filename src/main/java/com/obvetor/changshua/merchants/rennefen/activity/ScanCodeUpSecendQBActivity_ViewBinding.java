/*
 * Binds the ID-card activity's layout to its fields and click handler in the ButterKnife manner.
 * The title bar, both card images and the two text views are injected into the activity. The card
 * images, back and next views each get a debouncing listener that forwards the tapped View to
 * target.onClick, which switches on its id. The clickable views are kept here so unbind can detach
 * their listeners after nulling the injected fields.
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

public class ScanCodeUpSecendQBActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    public ScanCodeUpSecendQBActivity target;

    /**
     * Held only so unbind can detach the click listeners; the back and next views have no field on
     * the activity.
     */
    public View ivFrontView;
    public View ivReverseView;
    public View backView;
    public View nextView;

    public ScanCodeUpSecendQBActivity_ViewBinding(final ScanCodeUpSecendQBActivity target, View source) {
        this.target = target;

        View view;
        // Here the imported R is ButterKnife's, so the title id comes from it, while every other
        // id is spelled with the app's fully qualified R class to avoid the name clash.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'mIvFront' and method 'onClick'");
        target.mIvFront = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'mIvFront'", ImageView.class);
        ivFrontView = view;
        // Every listener here forwards to the same onClick, so that method's switch on the view id
        // decides what a tap does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'mIvReverse' and method 'onClick'");
        target.mIvReverse = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'mIvReverse'", ImageView.class);
        ivReverseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.corporateNameTv = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.corporateNameTv, "field 'corporateNameTv'", TextView.class);
        target.idNumberTv = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.idNumberTv, "field 'idNumberTv'", TextView.class);
        // Back and next are bound for clicks only and are not written into the activity.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onClick'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Throws on a second call, otherwise clears the injected fields and then removes and drops
     * each stored listener view.
     */
    @Override
    public void unbind() {
        ScanCodeUpSecendQBActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.mIvFront = null;
        target.mIvReverse = null;
        target.corporateNameTv = null;
        target.idNumberTv = null;

        // Detaching the listeners keeps these views from calling onClick on an activity that has
        // been unbound.
        ivFrontView.setOnClickListener(null);
        ivFrontView = null;
        ivReverseView.setOnClickListener(null);
        ivReverseView = null;
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
