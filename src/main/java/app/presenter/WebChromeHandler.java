/*
 * WebChromeClient that shows a WebView's loading progress on a ProgressBar and passes each page
 * title to a ProgressView through showProgressText. The bar stays visible with the current value
 * until loading reaches 100, then it is hidden. JavaScript alerts use the superclass handling.
 */
package app.presenter;

import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import view.ProgressView;

public class WebChromeHandler extends WebChromeClient {
    public final ProgressView titleListener;
    public final ProgressBar progressBar;

    /**
     * progressBar and listener are stored for the callbacks below, which use them without null
     * checks.
     */
    public WebChromeHandler(DealerPresenterStub dealer_auth, ProgressBar progressBar, ProgressView listener) {
        this.progressBar = progressBar;
        this.titleListener = listener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    /**
     * 重写onReceivedTitle，该方法的title参数就是网页的标题
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The title is forwarded before the superclass handles it.
        titleListener.showProgressText(title);
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // newProgress runs from 0 to 100. For example, 40 shows the bar at 40, while 100 sets it
        // to GONE so it takes no layout space.
        super.onProgressChanged(view, newProgress);
        //加载完毕取消显示或者修改显示
        if (newProgress == 100)
        {
            progressBar.setVisibility(View.GONE);
        } else
        {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);

        }
    }
}
