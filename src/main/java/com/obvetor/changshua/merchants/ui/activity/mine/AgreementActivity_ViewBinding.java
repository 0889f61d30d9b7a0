/*
 * Wires AgreementActivity to its layout. The constructor finds the title bar and the three
 * document entries in source and routes each entry's click to target.onClick; unbind undoes all of
 * this. The three view fields keep the clickable views so their listeners can be removed later.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class AgreementActivity_ViewBinding implements Unbinder {

    public AgreementActivity target;

    /**
     * The agreement entry, set in the constructor and cleared in unbind.
     */
    public View view2131230844;

    /**
     * The privacy entry, set in the constructor and cleared in unbind.
     */
    public View view2131231225;

    /**
     * The face-privacy entry, set in the constructor and cleared in unbind.
     */
    public View view2131231913;

    public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        View view;
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.agreement, "method 'onClick'");
        view2131230844 = view;
        // The debouncing listener drops a click that arrives while an earlier click is still
        // pending, so a double tap opens only one page.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.privacy, "method 'onClick'");
        view2131231225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.face_privacy, "method 'onClick'");
        view2131231913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;

        // Listeners are detached before the references are dropped, so these views stop calling
        // into the released activity.
        view2131230844.setOnClickListener(null);
        view2131230844 = null;
        view2131231225.setOnClickListener(null);
        view2131231225 = null;
        view2131231913.setOnClickListener(null);
        view2131231913 = null;
    }
}
