/*
 * Binds the rejection screen's title bar and remark text into the activity and sends the next
 * button to its OnClick method. unbind clears these once and throws if it is called again.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ScanningMerchantRejectActivity_ViewBinding implements Unbinder {
    public ScanningMerchantRejectActivity target;
    public View nextView;

    public ScanningMerchantRejectActivity_ViewBinding(final ScanningMerchantRejectActivity target, View source) {
        this.target = target;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_remark, "field 'tv_remark'", TextView.class);
        // The button is not a field on the activity, so only this binding keeps it, for detaching
        // its listener in unbind.
        View view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'OnClick'");
        this.nextView = view;
        // A click passes this debouncing listener first and then the ClickDebounce check inside
        // OnClick, so both must let it through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ScanningMerchantRejectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call hit the exception above.
        this.target = null;
        target.titlebarView = null;
        target.tv_remark = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
    }
}
