/*
 * Shows a web page in a WebView under a title bar. The page address, title, sign time and sign URL
 * all come from intent extras. The sign time and sign URL are packed into a JSON object and handed
 * to a custom WebViewClient, and a custom WebChromeClient is attached as well. The Back key walks
 * back through the web history before it closes the screen. No presenter is used.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.R;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.listener.AgreementWebChromeClient;
import app.listener.AgreementWebViewClient;

import mvp.BasePresenter;

public class AgreementH5Activity extends BaseActivity {
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * All four values are read from the intent in initView, and any of them is null if its extra
     * is absent.
     */
    public String url,title,signTime,signUrl;
    @Override
    public int getLayoutId() {
        return com.obvetor.linkage.merchants.R.layout.activity_homehtml;
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        signTime = getIntent().getStringExtra("signTime");
        signUrl = getIntent().getStringExtra("signUrl");
        TitlebarView titleView = findViewById(R.id.title);
        titleView.setTitleSize(18);
        titleView.setRightTextSize(16);
        titleView.setLeftDrawable(com.obvetor.linkage.merchants.R.mipmap.iback_white);
        titleView.setTitle(title);
        titleView.setOnViewClick(new TitlebarView.onViewClick(){
            @Override
            public void leftClick() {
                finish();
            }
            @Override
            public void rightClick() {
            }
        });
        webView = (WebView)findViewById(com.obvetor.linkage.merchants.R.id.webview);
        progressBar = (ProgressBar)findViewById(com.obvetor.linkage.merchants.R.id.progressBar1);
        // Any exception during WebView setup is only printed, which leaves the screen open with
        // whatever setup had completed.
        try {
            WebSettings settings = webView.getSettings();
            // Blocks http content on https pages.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webView.getSettings().setJavaScriptEnabled(true);//启用js
            webView.getSettings().setDomStorageEnabled(true);
            settings.setLoadsImagesAutomatically(true); //支持自动加载图片
            settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
            settings.setDefaultTextEncodingName("utf-8");//设置编码格式
            webView.loadUrl(url);//加载html内容

            // The client receives the values under the keys "time" and "urlPath". A missing extra
            // is stored as a null value under its key.
            JSONObject object = new JSONObject();
            object.put("time",signTime);
            object.put("urlPath",signUrl);
            webView.setWebViewClient(new AgreementWebViewClient(this,object));
            webView.setWebChromeClient(new AgreementWebChromeClient(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public BasePresenter createPresenter() {
        // This screen makes no requests of its own, so it has no presenter.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the WebView after super.onDestroy releases its native resources. The null
        // check covers the case where initView never assigned the field.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with web history goes back a page and consumes the key. Back with no history
        // finishes the activity and still passes the key to super. Other keys go straight to
        // super.
        if ((keyCode== KeyEvent.KEYCODE_BACK)&&(webView.canGoBack())) {
            webView.goBack();//返回上一页面
            return true;
        }else  if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
