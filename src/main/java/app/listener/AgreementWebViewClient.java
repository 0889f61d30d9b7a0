/*
 * Once the agreement page finishes loading, it passes the signing data to the page by calling its
 * getSignatureInfo JavaScript function with the JSON text as a quoted string. It then turns
 * automatic image loading on if it is off.
 */
package app.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.ui.activity.other.AgreementH5Activity;

import text.StringBuilderFactory;

public class AgreementWebViewClient extends WebViewClient {

    public final AgreementH5Activity activity;
    public final JSONObject signInfo;

    public AgreementWebViewClient(AgreementH5Activity activity, JSONObject signInfo) {
        super();
        this.activity = activity;
        this.signInfo = signInfo;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Escape for use inside a single-quoted JavaScript string
        String json = signInfo.toJSONString().replace("\\", "\\\\").replace("'", "\\'");
        // Backslashes are escaped before single quotes; in the other order, the backslash added
        // for each quote would itself be doubled. For example, a'b\c becomes a\'b\\c.
        activity.webView.loadUrl(
                StringBuilderFactory.create("javascript:getSignatureInfo('")
                        .append(json)
                        .append("')")
                        .toString()
        );
        // Runs on every page finish, but only changes the setting when it is found off.
        if (!activity.webView.getSettings().getLoadsImagesAutomatically()) {
            activity.webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }
}
