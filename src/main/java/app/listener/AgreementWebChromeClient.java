/*
 * Drives AgreementH5Activity's progress bar from the WebView's load progress and takes over the
 * page's file-chooser requests. It writes straight to the activity's public progressBar field, so
 * that view must exist before the WebView starts loading.
 */
package app.listener;

import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obvetor.changshua.merchants.ui.activity.other.AgreementH5Activity;

public class AgreementWebChromeClient extends WebChromeClient {
    public final AgreementH5Activity activity;

    public AgreementWebChromeClient(AgreementH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // 100 marks a finished load, so the bar is hidden; any lower value shows it again, which
        // also covers a new page starting after an earlier one finished.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }
}
