/*
 * Connects the claimed-coupon fragment's fields to views in its inflated layout and routes taps on
 * the rule and history rows to its onClick. The constructor does the lookups and unbind undoes
 * them, once.
 */
package com.obvetor.changshua.merchants.ui.fragment.cashcoupon;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.linkage.merchants.R;

public class CashcouponClaimedFragment_ViewBinding implements Unbinder {
    public CashcouponClaimedFragment target;
    public View viewLyRule;
    public View viewLyHistory;

    public CashcouponClaimedFragment_ViewBinding(final CashcouponClaimedFragment target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredView throws if the layout lacks the id, so each of these
        // views must exist in the fragment's layout.
        view = Utils.findRequiredView(source, R.id.ly_rule, "field 'ly_rule' and method 'onClick'");
        target.ly_rule = Utils.castView(view, R.id.ly_rule, "field 'ly_rule'", LinearLayout.class);
        viewLyRule = view;
        // DebouncingOnClickListener drops taps that arrive right after a handled one, before
        // onClick applies its own check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_history, "field 'ly_history' and method 'onClick'");
        target.ly_history = Utils.castView(view, R.id.ly_history, "field 'ly_history'", LinearLayout.class);
        viewLyHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CashcouponClaimedFragment target = this.target;
        // A second unbind throws instead of passing silently, because target was set to null on
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ly_rule = null;
        target.ly_history = null;
        target.noDataLin = null;
        target.refreshLayout = null;
        target.recycler = null;

        // The two clickable views are kept in fields so that their listeners, which hold the
        // fragment, can be removed here.
        viewLyRule.setOnClickListener(null);
        viewLyRule = null;
        viewLyHistory.setOnClickListener(null);
        viewLyHistory = null;
    }
}
