/*
 * Binds TinyAuditQB_1Activity's titlebarView and btn_next fields from source and forwards btn_next
 * clicks to onClick through a ButterKnife debouncing listener.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.Button;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class TinyAuditQB_1Activity_ViewBinding implements Unbinder {
    public TinyAuditQB_1Activity target;

    public View viewBtnNext;

    public TinyAuditQB_1Activity_ViewBinding(final TinyAuditQB_1Activity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next' and method 'onClick'");
        // castView requires the btn_next view to be a Button. The same view is kept in viewBtnNext
        // so unbind can remove the listener after the field is cleared.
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
        TinyAuditQB_1Activity target = this.target;
        // A second unbind throws here because this.target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.btn_next = null;

        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
