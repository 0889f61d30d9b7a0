/*
 * Connects every bound field of EarningDetailsActivity to its view in source. It also wires the
 * two click targets, the commit button and the additional-fee row, to target.onClick. Construction
 * looks up views in field order and fails at the first one that is missing or has the wrong class.
 * unbind clears all fields, detaches both listeners and marks the binding as used, so it may run
 * only once.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class EarningDetailsActivity_ViewBinding implements Unbinder {

    public EarningDetailsActivity target;

    /**
     * The commit button, kept so that unbind can remove its listener.
     */
    public View view2131230937;

    /**
     * The additional-fee row, kept for the same reason, since the activity has no field for it.
     */
    public View view2131231983;

    public EarningDetailsActivity_ViewBinding(final EarningDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source does not contain the id or the view is not of
        // the given class. The quoted field name appears in the error message.
        target.earningImg = Utils.findRequiredViewAsType(source, R.id.earningImg, "field 'earningImg'", ImageView.class);
        target.earningMonery = Utils.findRequiredViewAsType(source, R.id.earningMonery, "field 'earningMonery'", TextView.class);
        target.earningStatus = Utils.findRequiredViewAsType(source, R.id.earningStatus, "field 'earningStatus'", TextView.class);
        target.transactionCardNumber = Utils.findRequiredViewAsType(source, R.id.transactionCardNumber, "field 'transactionCardNumber'", TextView.class);
        target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", TextView.class);
        target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transactionAmount, "field 'transactionAmount'", TextView.class);
        target.transactionHour = Utils.findRequiredViewAsType(source, R.id.transactionHour, "field 'transactionHour'", TextView.class);
        target.settlementMethod = Utils.findRequiredViewAsType(source, R.id.settlementMethod, "field 'settlementMethod'", TextView.class);
        target.transSettleType = Utils.findRequiredViewAsType(source, R.id.transSettleType, "field 'transSettleType'", TextView.class);
        target.transactionSerialNumber = Utils.findRequiredViewAsType(source, R.id.transactionSerialNumber, "field 'transactionSerialNumber'", TextView.class);
        target.meansOfTransaction = Utils.findRequiredViewAsType(source, R.id.meansOfTransaction, "field 'meansOfTransaction'", TextView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
        View view;
        // The commit button is both a field and a click target, so it is found once as a plain
        // view, cast for the field, and then given its listener.
        view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
        view2131230937 = view;
        // The debouncing listener ignores a second click that arrives before the first is handled,
        // so a quick double tap starts SignUpActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.transactionType = Utils.findRequiredViewAsType(source, R.id.transactionType, "field 'transactionType'", TextView.class);
        target.transSettleleixing = Utils.findRequiredViewAsType(source, R.id.transSettleleixing, "field 'transSettleleixing'", TextView.class);
        target.meansOfTransactionRel = Utils.findRequiredViewAsType(source, R.id.meansOfTransactionRel, "field 'meansOfTransactionRel'", RelativeLayout.class);
        target.cardRel = Utils.findRequiredViewAsType(source, R.id.cardRel, "field 'cardRel'", RelativeLayout.class);
        target.cardTypeRel = Utils.findRequiredViewAsType(source, R.id.cardTypeRel, "field 'cardTypeRel'", RelativeLayout.class);
        target.ly_btn = Utils.findRequiredViewAsType(source, R.id.ly_btn, "field 'ly_btn'", LinearLayout.class);
        target.rl_failMsg = Utils.findRequiredViewAsType(source, R.id.rl_failMsg, "field 'rl_failMsg'", RelativeLayout.class);
        target.tv_failMsg = Utils.findRequiredViewAsType(source, R.id.tv_failMsg, "field 'tv_failMsg'", TextView.class);
        target.ly_1 = Utils.findRequiredViewAsType(source, R.id.ly_1, "field 'ly_1'", LinearLayout.class);
        // The additional-fee row is looked up only for its click handler and is never stored on
        // the activity.
        view = Utils.findRequiredView(source, R.id.rl_additionFee, "method 'onClick'");
        view2131231983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EarningDetailsActivity target = this.target;
        // Calling unbind a second time throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so the check above catches every later call.
        this.target = null;

        // Every field set in the constructor is reset to null, so the activity holds no views
        // after unbind.
        target.earningImg = null;
        target.earningMonery = null;
        target.earningStatus = null;
        target.transactionCardNumber = null;
        target.cardType = null;
        target.transactionAmount = null;
        target.transactionHour = null;
        target.settlementMethod = null;
        target.transSettleType = null;
        target.transactionSerialNumber = null;
        target.meansOfTransaction = null;
        target.titlebarView = null;
        target.btnCommit = null;
        target.transactionType = null;
        target.transSettleleixing = null;
        target.meansOfTransactionRel = null;
        target.cardRel = null;
        target.cardTypeRel = null;
        target.ly_btn = null;
        target.rl_failMsg = null;
        target.tv_failMsg = null;
        target.ly_1 = null;

        // Listeners are removed before the view references are dropped, so these views stop
        // calling onClick on an activity that is gone.
        view2131230937.setOnClickListener(null);
        view2131230937 = null;
        view2131231983.setOnClickListener(null);
        view2131231983 = null;
    }
}
