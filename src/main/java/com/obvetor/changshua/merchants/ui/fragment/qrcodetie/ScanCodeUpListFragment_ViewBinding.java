/*
 * Connects ScanCodeUpListFragment's view fields and its onClick handler to the inflated layout,
 * and undoes this on unbind. The constructor looks up every required view in source and assigns it
 * to the fragment. Each of the four buttons gets a debouncing listener that forwards to
 * target.onClick and is kept in a field so unbind can clear it. unbind may run only once;
 * afterwards the fragment holds no references to these views.
 */
package com.obvetor.changshua.merchants.ui.fragment.qrcodetie;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.linkage.merchants.R;

public class ScanCodeUpListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    public ScanCodeUpListFragment target;

    /**
     * These four view fields exist only so unbind can remove the click listeners it added.
     */
    public View downloadAuthenticationCodeView;
    public View queryingAuthenticationResultsView;
    public View downloadAuthenticationCodeAliPayView;
    public View queryingAuthenticationResultsAliPayView;

    /**
     * source must contain every listed id. ButterKnife's Utils lookups throw when a view is
     * missing or has the wrong type, and the message names the field or method.
     */
    public ScanCodeUpListFragment_ViewBinding(final ScanCodeUpListFragment target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.wechatMerchantNumber = Utils.findRequiredViewAsType(source, R.id.wechatMerchantNumber, "field 'wechatMerchantNumber'", TextView.class);
        target.ly_authenticationFailure = Utils.findRequiredViewAsType(source, R.id.ly_authenticationFailure, "field 'ly_authenticationFailure'", LinearLayout.class);
        target.authenticationFailure = Utils.findRequiredViewAsType(source, R.id.authenticationFailure, "field 'authenticationFailure'", TextView.class);
        target.weChatStatusImg = Utils.findRequiredViewAsType(source, R.id.weChatStatusImg, "field 'weChatStatusImg'", ImageView.class);
        target.alipayMerchantNumber = Utils.findRequiredViewAsType(source, R.id.alipayMerchantNumber, "field 'alipayMerchantNumber'", TextView.class);
        target.ly_authenticationFailureAliPay = Utils.findRequiredViewAsType(source, R.id.ly_authenticationFailureAliPay, "field 'ly_authenticationFailureAliPay'", LinearLayout.class);
        target.authenticationFailureAliPay = Utils.findRequiredViewAsType(source, R.id.authenticationFailureAliPay, "field 'authenticationFailureAliPay'", TextView.class);
        target.aliPayStatusImg = Utils.findRequiredViewAsType(source, R.id.aliPayStatusImg, "field 'aliPayStatusImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.downloadAuthenticationCode, "method 'onClick'");
        downloadAuthenticationCodeView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the next frame. All
        // four buttons route to the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.queryingAuthenticationResults, "method 'onClick'");
        queryingAuthenticationResultsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.downloadAuthenticationCodeAliPay, "method 'onClick'");
        downloadAuthenticationCodeAliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.queryingAuthenticationResultsAliPay, "method 'onClick'");
        queryingAuthenticationResultsAliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScanCodeUpListFragment target = this.target;
        // Guards against a second unbind; by then target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its view without keeping the old view
        // hierarchy reachable.
        target.refreshLayout = null;
        target.wechatMerchantNumber = null;
        target.ly_authenticationFailure = null;
        target.authenticationFailure = null;
        target.weChatStatusImg = null;
        target.alipayMerchantNumber = null;
        target.ly_authenticationFailureAliPay = null;
        target.authenticationFailureAliPay = null;
        target.aliPayStatusImg = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back at the fragment through the anonymous classes.
        downloadAuthenticationCodeView.setOnClickListener(null);
        downloadAuthenticationCodeView = null;
        queryingAuthenticationResultsView.setOnClickListener(null);
        queryingAuthenticationResultsView = null;
        downloadAuthenticationCodeAliPayView.setOnClickListener(null);
        downloadAuthenticationCodeAliPayView = null;
        queryingAuthenticationResultsAliPayView.setOnClickListener(null);
        queryingAuthenticationResultsAliPayView = null;
    }
}
