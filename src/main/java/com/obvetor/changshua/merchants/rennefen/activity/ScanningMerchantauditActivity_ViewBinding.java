/*
 * Binds only the audit screen's title bar; there are no click bindings, so unbind just clears the
 * two references and throws if run twice.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ScanningMerchantauditActivity_ViewBinding implements Unbinder {
    public ScanningMerchantauditActivity target;

    public ScanningMerchantauditActivity_ViewBinding(ScanningMerchantauditActivity target, View source) {
        this.target = target;
        // Construction fails if the layout lacks the title id or that view is not a TitlebarView.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ScanningMerchantauditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titlebarView = null;
    }
}
