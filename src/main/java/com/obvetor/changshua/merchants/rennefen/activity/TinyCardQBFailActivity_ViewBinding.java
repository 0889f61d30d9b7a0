/*
 * Binds TinyCardQBFailActivity's titlebarView, tv_remark and ly_back fields. It attaches listeners
 * to ly_back and btn_next that both call the activity's onClick. unbind clears the three fields,
 * then removes both listeners through the views kept in viewLyBack and viewBtnNext.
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

public class TinyCardQBFailActivity_ViewBinding implements Unbinder {
    public TinyCardQBFailActivity target;

    public View viewLyBack;
    public View viewBtnNext;

    public TinyCardQBFailActivity_ViewBinding(final TinyCardQBFailActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_remark, "field 'tv_remark'", TextView.class);
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_back, "field 'ly_back' and method 'onClick'");
        // ly_back is both a field and a click target. The found view is cast to LinearLayout for
        // the field and also saved in viewLyBack.
        target.ly_back = Utils.castView(view, com.obvetor.linkage.merchants.R.id.ly_back, "field 'ly_back'", LinearLayout.class);
        viewLyBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btn_next gets a listener but is not stored on the activity. The local view is reused
        // only after viewLyBack has taken the previous one.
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
        TinyCardQBFailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target first makes a repeat unbind throw before any field is touched.
        this.target = null;

        target.titlebarView = null;
        target.tv_remark = null;
        target.ly_back = null;

        viewLyBack.setOnClickListener(null);
        viewLyBack = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
