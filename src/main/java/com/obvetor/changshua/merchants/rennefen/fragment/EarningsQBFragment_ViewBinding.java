/*
 * Binds the earnings fragment's views from an inflated layout, wires four header views to the
 * fragment's single onClick, and undoes all of it on unbind. The constructor looks up each view by
 * id and writes it straight into a fragment field. Each ButterKnife lookup throws if the id is
 * absent or the view has another type, so the layout must contain every id listed here. The
 * clickable views are also kept in view2 to view5 so unbind can detach their listeners, and unbind
 * may run only once per binding.
 */
package com.obvetor.changshua.merchants.rennefen.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.StickyHeaderLayout;
import com.obvetor.linkage.merchants.R;

public class EarningsQBFragment_ViewBinding implements Unbinder {
    public EarningsQBFragment target;
    /**
     * view2 to view5 hold headSee, headTv1, headTv2 and headTv3, in that order; they are kept only
     * so unbind can clear those listeners.
     */
    public View view2;
    public View view3;
    public View view4;
    public View view5;

    public EarningsQBFragment_ViewBinding(final EarningsQBFragment earningsQBFragment, View source) {
        this.target = earningsQBFragment;
        // Each description string is used only in the exception message when a lookup fails.
        earningsQBFragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        earningsQBFragment.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        earningsQBFragment.stickyLayout = Utils.findRequiredViewAsType(source, R.id.stickyLayout, "field 'stickyLayout'", StickyHeaderLayout.class);
        earningsQBFragment.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        earningsQBFragment.headMonery = Utils.findRequiredViewAsType(source, R.id.headMonery, "field 'headMonery'", TextView.class);
        earningsQBFragment.headTransactionNum = Utils.findRequiredViewAsType(source, R.id.headTransactionNum, "field 'headTransactionNum'", TextView.class);
        // The view is found untyped and then cast. The field gets the ImageView, while the untyped
        // reference serves the listener and unbind.
        View view = Utils.findRequiredView(source, R.id.headSee, "field 'headSee' and method 'onClick'");
        earningsQBFragment.headSee = Utils.castView(view, R.id.headSee, "field 'headSee'", ImageView.class);
        this.view2 = view;
        // ButterKnife's DebouncingOnClickListener drops a click on any debounced view that arrives
        // before it re-enables itself on the next main-thread pass, so a fast double tap reaches
        // onClick once. All four listeners forward the tapped view, so onClick can tell them apart
        // only by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                earningsQBFragment.onClick(p0);
            }
        });
        View deleClickListener = Utils.findRequiredView(source, R.id.headTv1, "field 'headTv1' and method 'onClick'");
        earningsQBFragment.headTv1 = Utils.castView(deleClickListener, R.id.headTv1, "field 'headTv1'", TextView.class);
        this.view3 = deleClickListener;
        deleClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                earningsQBFragment.onClick(p0);
            }
        });
        View dDanClickListener = Utils.findRequiredView(source, R.id.headTv2, "field 'headTv2' and method 'onClick'");
        earningsQBFragment.headTv2 = Utils.castView(dDanClickListener, R.id.headTv2, "field 'headTv2'", TextView.class);
        this.view4 = dDanClickListener;
        dDanClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                earningsQBFragment.onClick(p0);
            }
        });
        View monClickListener = Utils.findRequiredView(source, R.id.headTv3, "field 'headTv3' and method 'onClick'");
        earningsQBFragment.headTv3 = Utils.castView(monClickListener, R.id.headTv3, "field 'headTv3'", TextView.class);
        this.view5 = monClickListener;
        monClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                earningsQBFragment.onClick(p0);
            }
        });
        // headFilter is bound as a field only and gets no listener.
        earningsQBFragment.headFilter = Utils.findRequiredViewAsType(source, R.id.headFilter, "field 'headFilter'", TextView.class);
    }

    @Override
    public void unbind() {
        EarningsQBFragment earningsQBFragment = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (earningsQBFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields stops the fragment from holding the old view tree through them.
        this.target = null;
        earningsQBFragment.refreshLayout = null;
        earningsQBFragment.recycler = null;
        earningsQBFragment.stickyLayout = null;
        earningsQBFragment.noDataLin = null;
        earningsQBFragment.headMonery = null;
        earningsQBFragment.headTransactionNum = null;
        earningsQBFragment.headSee = null;
        earningsQBFragment.headTv1 = null;
        earningsQBFragment.headTv2 = null;
        earningsQBFragment.headTv3 = null;
        earningsQBFragment.headFilter = null;
        // Removing each listener drops the view's reference to the anonymous class, and through it
        // to the fragment.
        this.view2.setOnClickListener(null);
        this.view2 = null;
        this.view3.setOnClickListener(null);
        this.view3 = null;
        this.view4.setOnClickListener(null);
        this.view4 = null;
        this.view5.setOnClickListener(null);
        this.view5 = null;
    }
}
