/*
 * Binds the Unionpay card activity's views and click handlers from its inflated layout, and clears
 * them again on unbind. The constructor looks up each view by id from the source view and stores
 * it in a field of the target activity. Five views are given debounced click listeners that all
 * call the same target.onClick(View). Their View references are kept in this object's fields, so
 * unbind() can detach those listeners later. Each instance is meant for one bind and one unbind
 * call.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class UnionpayreportCardActivity_ViewBinding implements Unbinder {
    public UnionpayreportCardActivity target;

    /**
     * Each of these five fields holds the raw view that got a click listener, so unbind() can
     * remove it without going back through the activity.
     */
    public View bankCarmenBtnView;

    public View addCardRlView;

    public View imgTakeView;

    public View btnNextView;

    public View btnLaststepView;

    /**
     * A missing id makes findRequiredView throw, and a view of the wrong class makes castView
     * throw. So the layout must contain every view named here, with the matching types, or binding
     * fails at once.
     */
    public UnionpayreportCardActivity_ViewBinding(final UnionpayreportCardActivity target, View source) {
        this.target = target;

        View view;
        target.ly_card = Utils.findRequiredViewAsType(source, R.id.ly_card, "field 'ly_card'", LinearLayout.class);
        // The description string only goes into the error message, and it names both the field and
        // the handler bound to this view.
        view = Utils.findRequiredView(source, R.id.bank_carmen_btn, "field 'bank_carmen_btn' and method 'onClick'");
        target.bank_carmen_btn = Utils.castView(view, R.id.bank_carmen_btn, "field 'bank_carmen_btn'", LinearLayout.class);
        bankCarmenBtnView = view;
        // DebouncingOnClickListener drops rapid repeat clicks across all ButterKnife-bound views.
        // The activity's onClick must therefore tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_card_rl, "field 'add_card_rl' and method 'onClick'");
        target.add_card_rl = Utils.castView(view, R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
        addCardRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_take, "field 'img_take' and method 'onClick'");
        target.img_take = Utils.castView(view, R.id.img_take, "field 'img_take'", ImageView.class);
        imgTakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", TextView.class);
        // The title bar is looked up with an id from butterknife.R, not from the app's R class.
        // That id must resolve to a TitlebarView in this layout.
        target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.tv_reportFailMsg = Utils.findRequiredViewAsType(source, R.id.tv_reportFailMsg, "field 'tv_reportFailMsg'", TextView.class);
        // btn_next and btn_laststep only get a click handler and are never stored on the activity,
        // so only this binding keeps them.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_laststep, "method 'onClick'");
        btnLaststepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UnionpayreportCardActivity target = this.target;
        // A second unbind() call throws, because target is already null. Clearing target first
        // also means a failure later in this method cannot lead to a second pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ly_card = null;
        target.bank_carmen_btn = null;
        target.add_card_rl = null;
        target.tv_name = null;
        target.bank_num = null;
        target.img_take = null;
        target.edt_phone = null;
        target.titlebarView = null;
        target.tv_reportFailMsg = null;

        // Removing the listeners drops the anonymous classes' references to the activity, which
        // would otherwise keep it alive through its views.
        bankCarmenBtnView.setOnClickListener(null);
        bankCarmenBtnView = null;
        addCardRlView.setOnClickListener(null);
        addCardRlView = null;
        imgTakeView.setOnClickListener(null);
        imgTakeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnLaststepView.setOnClickListener(null);
        btnLaststepView = null;
    }
}
