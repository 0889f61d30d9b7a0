/*
 * Stand-in for FaceProtocalActivity (com.tencent.cloud.huiyansdkface.facelight.ui, Tencent cloud
 * face-verify SDK; the name is spelled so in the SDK), a plain stand-in for the SDK's agreement
 * page, written from the tree's callers. Kept letters: e the WebView showing the agreement, b()
 * called before the page closes. The app never starts this page.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class FaceProtocalActivity extends Activity {

    public WebView e;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e = new WebView(this);
        setContentView(e);
        String url = getIntent() != null ? getIntent().getStringExtra("url") : null;
        if (url != null) {
            e.loadUrl(url);
        }
    }

    /** Stops the page before it closes. */
    public void b() {
        if (e != null) {
            e.stopLoading();
        }
    }

    @Override
    protected void onDestroy() {
        if (e != null) {
            e.destroy();
            e = null;
        }
        super.onDestroy();
    }
}
