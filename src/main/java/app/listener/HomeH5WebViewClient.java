/*
 * Switches automatic image loading on in the home H5 web view's settings once a page finishes
 * loading.
 */
package app.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvetor.changshua.merchants.ui.activity.other.HomeH5Activity;

public class HomeH5WebViewClient extends WebViewClient {
    private final HomeH5Activity activity;
    public HomeH5WebViewClient(HomeH5Activity activity) {this.activity = activity;}

    @Override
    public void onPageFinished(WebView view, String url) {
        // 当页面加载完成后设置LOAD IMAGES属性为true
        if (!activity.webView.getSettings().getLoadsImagesAutomatically()) {
            activity.webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }
}
