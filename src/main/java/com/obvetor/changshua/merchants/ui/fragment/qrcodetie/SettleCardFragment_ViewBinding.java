/*
 * Binds SettleCardFragment's four view fields and routes clicks on the back and next views to
 * onViewClicked. Both views are stored so unbind can detach their listeners and drop every
 * reference.
 */
package com.obvetor.changshua.merchants.ui.fragment.qrcodetie;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.linkage.merchants.R;

public class SettleCardFragment_ViewBinding implements Unbinder {
    public SettleCardFragment target;

    public View lyBackView;
    public View btnNextView;

    /**
     * Throws if source lacks any of the six ids, naming the field or method in the message.
     */
    public SettleCardFragment_ViewBinding(final SettleCardFragment target, View source) {
        this.target = target;

        View view;
        target.commissary = Utils.findRequiredViewAsType(source, R.id.commissary, "field 'commissary'", TextView.class);
        target.bankCardNo = Utils.findRequiredViewAsType(source, R.id.bankCardNo, "field 'bankCardNo'", TextView.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ly_back, "method 'onViewClicked'");
        lyBackView = view;
        // A debounced listener; both views call the same handler, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettleCardFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commissary = null;
        target.bankCardNo = null;
        target.bankName = null;
        target.refreshLayout = null;

        // Removing the listeners first breaks the link from the views back to the fragment.
        lyBackView.setOnClickListener(null);
        lyBackView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
