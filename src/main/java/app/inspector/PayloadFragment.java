/*
 * Shows the headers and body of either the request or the response of one HttpTransaction, picked
 * by the "type" int from the fragment arguments. As in the overview fragment, binding runs from
 * both onViewCreated and onTransactionChanged and is skipped until the fragment is added and has a
 * transaction.
 */
package app.inspector;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.readystatesoftware.chuck.R;
import com.readystatesoftware.chuck.internal.data.HttpTransaction;

/**
 * Shows either the request or the response payload - headers & body.
 */
public class PayloadFragment extends Fragment implements TransactionListener {

    public HttpTransaction transaction;
    public int type;
    public TextView headersView;
    public TextView bodyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments() must be non-null here; getInt returns 0, the request view, when the key
        // is absent.
        type = arguments.getInt("type");
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.chuck_fragment_transaction_payload, container, false);
        headersView = contentView.findViewById(R.id.headers);
        bodyView = contentView.findViewById(R.id.body);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindContent();
    }

    @Override
    public void onTransactionChanged(HttpTransaction transaction) {
        this.transaction = transaction;
        bindContent();
    }

    public final void bindContent() {
        if (!isAdded() || transaction == null) {
            return;
        }

        // type 0 shows the request, type 1 the response
        if (type == 0) {
            // A type other than 0 or 1 leaves both views as they were inflated.
            showPayload(transaction.getRequestHeadersString(true),
                    transaction.getFormattedRequestBody(),
                    transaction.requestBodyIsPlainText());
        } else if (type == 1) {
            showPayload(transaction.getResponseHeadersString(true),
                    transaction.getFormattedResponseBody(),
                    transaction.responseBodyIsPlainText());
        }
    }

    public final void showPayload(String headers, String body, boolean bodyIsPlainText) {
        // Headers are HTML text rendered through Html.fromHtml; empty headers hide the view
        // instead of leaving a blank row.
        headersView.setVisibility(TextUtils.isEmpty(headers) ? View.GONE : View.VISIBLE);
        headersView.setText(Html.fromHtml(headers));
        // A body that is not plain text is replaced by the omitted-body string, so the raw body is
        // not shown.
        if (!bodyIsPlainText) {
            bodyView.setText(getString(R.string.chuck_body_omitted));
        } else {
            bodyView.setText(body);
        }
    }
}
