/*
 * Binds TinyAuditQBActivity's title bar field and attaches a click listener to btn_next that calls
 * onClick. unbind clears the field and the listener.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class TinyAuditQBActivity_ViewBinding implements Unbinder {
    public TinyAuditQBActivity target;

    public View viewBtnNext;

    public TinyAuditQBActivity_ViewBinding(final TinyAuditQBActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // btn_next is only looked up, never cast or assigned to the activity, because the activity
        // has no field for it. findRequiredView still fails if the layout lacks the id.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onClick'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TinyAuditQBActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;

        // The listener is removed through the stored view, because the activity holds no reference
        // to btn_next.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
