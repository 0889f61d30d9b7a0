/*
 * Assigns RegistrationAgreementActivity's four view fields from the root view, and unbind clears
 * them again. No listeners are attached, because ly_btn's click handler is set in the activity
 * itself. A second unbind throws, because target is already null.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class RegistrationAgreementActivity_ViewBinding implements Unbinder {
    public RegistrationAgreementActivity target;

    public RegistrationAgreementActivity_ViewBinding(RegistrationAgreementActivity target, View source) {
        this.target = target;

        // The title id comes from the imported butterknife.R, while the others use the app's R. A
        // missing or wrongly typed view makes the lookup throw.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.progressBar1 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
        target.webview = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.webview, "field 'webview'", WebView.class);
        target.ly_btn = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ly_btn, "field 'ly_btn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RegistrationAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.titlebarView = null;
        target.progressBar1 = null;
        target.webview = null;
        target.ly_btn = null;
    }
}
