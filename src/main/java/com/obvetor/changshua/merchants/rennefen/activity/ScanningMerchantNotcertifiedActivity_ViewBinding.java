/*
 * Binds the views and click handlers of ScanningMerchantNotcertifiedActivity in ButterKnife's
 * style. The constructor looks up each required view in the source view, assigns it to the
 * activity's public fields, and attaches debounced listeners to the four buttons, all of which
 * forward to target.onClick. unbind reverses this: it clears the fields and detaches the
 * listeners. It may run only once per binding, because target doubles as the "still bound" flag.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class ScanningMerchantNotcertifiedActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call detects this and throws.
     */
    public ScanningMerchantNotcertifiedActivity target;
    /**
     * The four button views are kept so that unbind can remove their listeners.
     */
    public View viewDownloadCode;
    public View viewQueryResults;
    public View viewDownloadCodeAliPay;
    public View viewQueryResultsAliPay;

    public ScanningMerchantNotcertifiedActivity_ViewBinding(ScanningMerchantNotcertifiedActivity target, View source) {
        this.target = target;

        // A required lookup fails with an exception if the id is missing or the view has the wrong
        // type. The quoted description names the field in that error.
        target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.wechatMerchantNumber = Utils.findRequiredViewAsType(source, R.id.wechatMerchantNumber, "field 'wechatMerchantNumber'", TextView.class);
        target.ly_authenticationFailure = Utils.findRequiredViewAsType(source, R.id.ly_authenticationFailure, "field 'ly_authenticationFailure'", LinearLayout.class);
        target.authenticationFailure = Utils.findRequiredViewAsType(source, R.id.authenticationFailure, "field 'authenticationFailure'", TextView.class);
        target.weChatStatusImg = Utils.findRequiredViewAsType(source, R.id.weChatStatusImg, "field 'weChatStatusImg'", ImageView.class);
        target.alipayMerchantNumber = Utils.findRequiredViewAsType(source, R.id.alipayMerchantNumber, "field 'alipayMerchantNumber'", TextView.class);
        target.ly_authenticationFailureAliPay = Utils.findRequiredViewAsType(source, R.id.ly_authenticationFailureAliPay, "field 'ly_authenticationFailureAliPay'", LinearLayout.class);
        target.authenticationFailureAliPay = Utils.findRequiredViewAsType(source, R.id.authenticationFailureAliPay, "field 'authenticationFailureAliPay'", TextView.class);
        target.aliPayStatusImg = Utils.findRequiredViewAsType(source, R.id.aliPayStatusImg, "field 'aliPayStatusImg'", ImageView.class);
        // These four ids must match the ones listed in the activity's @OnClick annotation and its
        // switch; a button missing from either place is never handled.
        viewDownloadCode = Utils.findRequiredView(source, R.id.downloadAuthenticationCode, "method 'onClick'");
        // The debouncing listener holds back rapid repeat clicks before calling doClick, which
        // passes the view through so onClick can switch on its id.
        viewDownloadCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewQueryResults = Utils.findRequiredView(source, R.id.queryingAuthenticationResults, "method 'onClick'");
        viewQueryResults.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewDownloadCodeAliPay = Utils.findRequiredView(source, R.id.downloadAuthenticationCodeAliPay, "method 'onClick'");
        viewDownloadCodeAliPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewQueryResultsAliPay = Utils.findRequiredView(source, R.id.queryingAuthenticationResultsAliPay, "method 'onClick'");
        viewQueryResultsAliPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScanningMerchantNotcertifiedActivity target = this.target;
        // Stops a double unbind, which would otherwise dereference the nulled button fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so that a later unbind call hits the check above.
        this.target = null;

        // Nulling the fields releases the activity's references to the views.
        target.titlebarView = null;
        target.refreshLayout = null;
        target.wechatMerchantNumber = null;
        target.ly_authenticationFailure = null;
        target.authenticationFailure = null;
        target.weChatStatusImg = null;
        target.alipayMerchantNumber = null;
        target.ly_authenticationFailureAliPay = null;
        target.authenticationFailureAliPay = null;
        target.aliPayStatusImg = null;

        // Detaching each listener drops the anonymous class, which holds target, before the view
        // reference is released.
        viewDownloadCode.setOnClickListener(null);
        viewDownloadCode = null;
        viewQueryResults.setOnClickListener(null);
        viewQueryResults = null;
        viewDownloadCodeAliPay.setOnClickListener(null);
        viewDownloadCodeAliPay = null;
        viewQueryResultsAliPay.setOnClickListener(null);
        viewQueryResultsAliPay = null;
    }
}
