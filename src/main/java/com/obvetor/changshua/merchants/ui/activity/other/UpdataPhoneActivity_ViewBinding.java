/*
 * Binds UpdataPhoneActivity's views in ButterKnife style. The constructor looks up each required
 * view in source, casts it to the field's type and assigns it to the activity. It also routes the
 * send area and submit button to the activity's onClick through debouncing listeners. unbind
 * clears all of this and may run only once.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class UpdataPhoneActivity_ViewBinding implements Unbinder {
    public UpdataPhoneActivity target;

    /**
     * Kept so unbind can remove the listeners after the activity's fields are nulled.
     */
    public View addCodeView;
    public View submitView;

    public UpdataPhoneActivity_ViewBinding(final UpdataPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The title id comes from the imported butterknife.R, while every other id uses the app's
        // R by full name.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.userPhone = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.userPhone, "field 'userPhone'", TextView.class);
        target.smsCode = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.smsCode, "field 'smsCode'", EditText.class);
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_addCode, "field 'ly_addCode' and method 'onClick'");
        target.ly_addCode = Utils.castView(view, com.obvetor.linkage.merchants.R.id.ly_addCode, "field 'ly_addCode'", LinearLayout.class);
        addCodeView = view;
        // DebouncingOnClickListener filters rapid repeat taps before forwarding to the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_code = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_code, "field 'tv_code'", TextView.class);
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, com.obvetor.linkage.merchants.R.id.submit, "field 'submit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UpdataPhoneActivity target = this.target;
        // A second call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.userPhone = null;
        target.smsCode = null;
        target.ly_addCode = null;
        target.tv_code = null;
        target.submit = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        addCodeView.setOnClickListener(null);
        addCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
