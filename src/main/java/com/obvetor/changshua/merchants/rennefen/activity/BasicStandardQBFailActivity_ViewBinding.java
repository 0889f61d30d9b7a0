/*
 * Binds BasicStandardQBFailActivity's title bar, remark text and back link to its fields, and
 * sends clicks on the back link and the Next button to its onClick. Both clickable views are kept
 * in fields of this binding so unbind can detach their listeners. unbind then clears the three
 * activity fields and throws if it is called a second time.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class BasicStandardQBFailActivity_ViewBinding implements Unbinder {
    public BasicStandardQBFailActivity target;

    public View backView;
    public View nextView;

    public BasicStandardQBFailActivity_ViewBinding(final BasicStandardQBFailActivity target, View source) {
        this.target = target;

        View view;
        // Here the unqualified R is butterknife.R, so the title id comes from it, while the other
        // ids are named through the app's R.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_remark, "field 'tv_remark'", TextView.class);
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_back, "field 'ly_back' and method 'onClick'");
        target.ly_back = Utils.castView(view, com.obvetor.linkage.merchants.R.id.ly_back, "field 'ly_back'", LinearLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The Next button is bound only for its click, so the activity has no field for it and
        // only this binding holds the view.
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
        BasicStandardQBFailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.tv_remark = null;
        target.ly_back = null;

        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
