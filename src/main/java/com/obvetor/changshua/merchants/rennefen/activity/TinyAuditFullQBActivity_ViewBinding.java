/*
 * Binds TinyAuditFullQBActivity's titlebarView and btn_next fields from source and sends btn_next
 * clicks to its onClick. unbind undoes both.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.Button;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class TinyAuditFullQBActivity_ViewBinding implements Unbinder {
    public TinyAuditFullQBActivity target;

    public View viewBtnNext;

    public TinyAuditFullQBActivity_ViewBinding(final TinyAuditFullQBActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next' and method 'onClick'");
        // btn_next is both a field and a click target. The same found view is cast into the field
        // and also kept in viewBtnNext for unbind.
        target.btn_next = Utils.castView(view, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next'", Button.class);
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
        TinyAuditFullQBActivity target = this.target;
        // Clearing this.target before the fields makes a second unbind call throw here instead of
        // touching state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.btn_next = null;

        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
