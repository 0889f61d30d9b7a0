/*
 * Connects StandardStatus_1Activity to its layout: the constructor looks up the title bar and the
 * back_list row in source, stores both in the activity's fields, and routes back_list clicks to
 * the activity's OnClick method. unbind reverses this and may run only once for each binding.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class StandardStatus_1Activity_ViewBinding implements Unbinder {
    public StandardStatus_1Activity target;

    public View viewBackList;

    public StandardStatus_1Activity_ViewBinding(final StandardStatus_1Activity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.back_list, "field 'back_list' and method 'OnClick'");
        // castView fails if the view with this id is not a LinearLayout, so the layout element and
        // the field type must change together.
        target.back_list = Utils.castView(view, com.obvetor.linkage.merchants.R.id.back_list, "field 'back_list'", LinearLayout.class);
        viewBackList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StandardStatus_1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.back_list = null;

        // viewBackList still holds the clicked view after the activity field is cleared, so the
        // listener that captured target can be removed here.
        viewBackList.setOnClickListener(null);
        viewBackList = null;
    }
}
