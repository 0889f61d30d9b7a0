/*
 * Shows one FAQ entry: the question name and answer text come from the "name" and "details" intent
 * extras set by FAQActivity. The title bar's left button closes the screen. The back key first
 * steps back through the WebView's history and otherwise finishes the activity. The WebView is
 * destroyed along with the activity.
 */
package com.obvetor.changshua.merchants.ui.activity.qa;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.R;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.util.StatusBarHelper;

import mvp.BasePresenter;

public class FAQDetailsActivity extends BaseActivity implements TitlebarView.onViewClick {

    public TextView nameView, remarkView;
    public String name, details;
    public TitlebarView titlebar;
    public WebView webView;

    @Override
    public int getLayoutId() {
        return com.obvetor.linkage.merchants.R.layout.activity_qadetails;
    }

    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this,true,true);
        titlebar = findViewById(R.id.title);
        nameView = (TextView) findViewById(com.obvetor.linkage.merchants.R.id.name);
        remarkView = (TextView) findViewById(com.obvetor.linkage.merchants.R.id.tv_remark);
        titlebar.setOnViewClick(this);
        webView = (WebView) findViewById(com.obvetor.linkage.merchants.R.id.webview);
        ProgressBar bar = findViewById(com.obvetor.linkage.merchants.R.id.progressBar1);
        titlebar.setTitle("详情");
        Intent intent = getIntent();
        // Without an intent, name and details stay null and both TextViews show empty text.
        if (intent != null) {
            name = intent.getStringExtra("name");
            String categoryTitle = intent.getStringExtra("title");
            details = intent.getStringExtra("details");
        }
        nameView.setText(name);
        remarkView.setText(details);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the WebView's resources once the activity is gone.
        if (webView != null) {
            webView.destroy();
        }
    }

    //设置回退
    //覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first goes back a page in the WebView when it has history. Otherwise it finishes
        // the activity and still passes the event to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
