/*
 * Shows one message. With a non-empty "id" extra, it fetches the notice by id and leaves display
 * to MessageDetailObserver. Otherwise it shows the "title" extra and renders the "details" extra
 * as HTML in a WebView through loadHtmlContent. Back presses step through WebView history before
 * closing, and onDestroy releases the WebView.
 */
package com.obvetor.changshua.merchants.ui.activity.msgcenter;

import com.obvetor.changshua.merchants.model.ResponseData;
import io.reactivex.Observable;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import api.MerchantApi2;
import api.ObjectResponseConverter;

import com.obvetor.linkage.merchants.R;

import text.StringBuilderFactory;

import app.dialog.LogBuilderHelper;
import observer.MessageDetailObserver;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import mvp.BasePresenter;

import app.request.GetRequest;
import api.GetRequestAdapter;
public class MessageCenterDetailsActivity extends BaseActivity implements TitlebarView.onViewClick {
    /**
     * These views are found with findViewById in initView rather than bound by annotation.
     */
    public TitlebarView titlebarView;
    public TextView titleText;
    public TextView timeText;

    public WebView webView;
    public String details;
    public String title;

    public String  noticeId;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used here; the notice request subscribes its own observer.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_messagecentre_details;
    }

    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this,true,true);
        titlebarView = findViewById(R.id.title);
        titleText = findViewById(R.id.name);
        timeText = findViewById(R.id.time);
        // The title bar shows a fixed string whatever the message is.
        titlebarView.setTitle("\u7cfb\u7edf\u516c\u544a");
        titlebarView.setOnViewClick(this);
        webView = findViewById(R.id.webview);
        ProgressBar progressBar = findViewById(R.id.progressBar1);
        // 获取传递的参数
        Intent intent = getIntent();
        // With no intent, nothing is loaded and the views keep their layout defaults.
        if (intent != null) {
            title = intent.getStringExtra("title");
            details = intent.getStringExtra("details");

            noticeId = intent.getStringExtra("id");

            // The id wins over the other extras: when it is present, title and details are not
            // shown by this method, and this activity is given to MessageDetailObserver.
            if(!TextUtils.isEmpty(noticeId)){
                ((Observable)GetRequestAdapter.adaptRequest(1,new GetRequest<ResponseData<Object>>(MerchantApi2.urlNoticeById).headers("cookie", PrefsHelper.getString("cookie")).params("noticeId", noticeId)
                        .converter(new ObjectResponseConverter())))
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new MessageDetailObserver(this));
            }else{
                LogBuilderHelper.appendAndLog(StringBuilderFactory.create("details="),details);
                // 显示标题和详细信息
                if (!TextUtils.isEmpty(title)) {
                    titleText.setText(title);
                }
                if (!TextUtils.isEmpty(details)) {
                    loadHtmlContent(details);
                }
            }
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    // 当Activity销毁时，释放WebView资源
    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is assigned only in initView, hence the null check.
        if (webView != null) {
            webView.destroy();
        }
    }

    // 返回键处理，当WebView可以返回时返回上一页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has history, back steps within it and the event is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // 回到上一个界面
            return true;
        }

        // Otherwise back closes the screen, and the event still reaches the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Wide viewport, overview mode and the single-column layout fit the page to the screen width,
     * and the text size is set to the largest. JavaScript is enabled, and a plain WebViewClient
     * keeps link navigation inside this WebView. The HTML is loaded as UTF-8 data with a null base
     * URL.
     */
    public final void loadHtmlContent(String htmlContent) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
    }
}
