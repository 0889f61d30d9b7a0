/*
 * Web chrome callbacks for the H5 page activity. Page-load progress drives the activity's progress
 * bar, and JavaScript alerts fall through to the default WebChromeClient handling. File chooser
 * requests return true without calling the supplied value callback.
 */
package app.listener;

import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obvetor.changshua.merchants.ui.activity.other.HomeH5Activity;

public class HomeH5ChromeClient extends WebChromeClient {
    public final HomeH5Activity activity;

    public HomeH5ChromeClient(HomeH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
        return super.onJsAlert(webView, s, s1, jsResult);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden. Any lower value shows the bar and sets that progress, so it
        // reappears when a new load starts.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public boolean onShowFileChooser(
            WebView mWebView, ValueCallback<Uri[]> mUploadCallbackAboveLollipop,
            FileChooserParams fileChooserParams) {
        // Returning true tells WebView that this client takes over the request; the value callback
        // is left uncalled here.
        return true;
    }
}
