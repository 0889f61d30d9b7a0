/*
 * Binds the screen's title bar, image and button to their layout views, and routes button clicks
 * to onViewClicked. The button view is kept in btn1View so unbind can detach its click listener
 * after nulling the activity's fields.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class FocusonPublicActivity_ViewBinding implements Unbinder {
    public FocusonPublicActivity target;
    /**
     * Kept only so unbind can clear the click listener, since the activity's btn_1 field is nulled
     * there too.
     */
    public View btn1View;

    public FocusonPublicActivity_ViewBinding(final FocusonPublicActivity target, View source) {
        this.target = target;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.ly_copy = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ly_copy, "field 'ly_copy'", ImageView.class);
        View view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_1, "field 'btn_1' and method 'onViewClicked'");
        // The view is found once as a plain View and then cast. That single instance serves as
        // both the field value and the listener host.
        target.btn_1 = Utils.castView(view, com.obvetor.linkage.merchants.R.id.btn_1, "field 'btn_1'", Button.class);
        this.btn1View = view;
        // DebouncingOnClickListener ignores a further tap until it re-enables itself, so a rapid
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FocusonPublicActivity target = this.target;
        if (target == null) {
            // A second unbind reaches this throw because the first call already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titlebarView = null;
        target.ly_copy = null;
        target.btn_1 = null;
        this.btn1View.setOnClickListener(null);
        this.btn1View = null;
    }
}
