/*
 * Shows a web page whose title and URL come from the "title" and "url" intent extras. initView
 * styles the status bar and title bar, then initWebView configures the WebView and loads the URL,
 * with page events handled by HomeH5WebViewClient and HomeH5ChromeClient. The back key steps back
 * through the WebView history before it finishes the screen.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.util.StatusBarHelper;

import app.listener.HomeH5WebViewClient;
import app.listener.HomeH5ChromeClient;

import mvp.BasePresenter;

/*跳转页面*/
public class HomeH5Activity extends BaseActivity {

    public WebView webView;
    public String title;
    public String url;
    public ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_homehtml;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    // 初始化布局
    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        TitlebarView title_image = findViewById(butterknife.R.id.title);
        title_image.setTitleSize(18);
        title_image.setRightTextSize(16);
        title_image.setTitle(title);
        title_image.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        initWebView(url);

    }

    protected void initWebView(String url) {
        // Any exception during setup or loading is printed and not rethrown, so the screen stays
        // open.
        try {
            WebSettings settings = webView.getSettings();
            // Blocks http content on https pages.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // 让wevview支持图片内容处理
            settings.setLoadsImagesAutomatically(true);
            // Lets page scripts open windows without a user gesture.
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setDefaultTextEncodingName("utf-8");
            webView.loadUrl(url);
            webView.setWebViewClient(new HomeH5WebViewClient(this));
            webView.setWebChromeClient(new HomeH5ChromeClient(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown to release its resources.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history goes back one page and consumes the key. Back without history calls
        // finish and still passes the key to super. Other keys go straight to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) { // 表示按返回键时的操作
            webView.goBack(); // 后退
            return true; // 已处理
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
