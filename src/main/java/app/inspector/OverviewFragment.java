/*
 * Shows summary fields of one HttpTransaction: onCreateView looks up twelve TextViews and
 * bindTransaction fills them. Binding runs from both onViewCreated and onTransactionChanged, so
 * the transaction can arrive before or after the views are made.
 */
package app.inspector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.readystatesoftware.chuck.R;
import com.readystatesoftware.chuck.internal.data.HttpTransaction;

/**
 * Basic overview of a {@link HttpTransaction}.
 */
public class OverviewFragment extends Fragment implements TransactionListener {

    public HttpTransaction transaction;

    public TextView urlView;
    public TextView methodView;
    public TextView protocolView;
    public TextView statusView;
    public TextView responseView;
    public TextView sslView;
    public TextView requestTimeView;
    public TextView responseTimeView;
    public TextView durationView;
    public TextView requestSizeView;
    public TextView responseSizeView;
    public TextView totalSizeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the transaction field across a configuration change, so the
        // recreated view is bound again in onViewCreated without a new onTransactionChanged call.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container.
        View contentView = inflater.inflate(R.layout.chuck_fragment_transaction_overview, container, false);
        urlView = contentView.findViewById(R.id.url);
        methodView = contentView.findViewById(R.id.method);
        protocolView = contentView.findViewById(R.id.protocol);
        statusView = contentView.findViewById(R.id.status);
        responseView = contentView.findViewById(R.id.response);
        sslView = contentView.findViewById(R.id.ssl);
        requestTimeView = contentView.findViewById(R.id.request_time);
        responseTimeView = contentView.findViewById(R.id.response_time);
        durationView = contentView.findViewById(R.id.duration);
        requestSizeView = contentView.findViewById(R.id.request_size);
        responseSizeView = contentView.findViewById(R.id.response_size);
        totalSizeView = contentView.findViewById(R.id.total_size);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindTransaction();
    }

    @Override
    public void onTransactionChanged(HttpTransaction transaction) {
        this.transaction = transaction;
        bindTransaction();
    }

    public final void bindTransaction() {
        // Returns without touching views when the fragment is not added or no transaction is set;
        // the next onViewCreated or onTransactionChanged call binds again.
        if (!isAdded() || transaction == null) {
            return;
        }
        urlView.setText(transaction.getUrl());
        methodView.setText(transaction.getMethod());
        protocolView.setText(transaction.getProtocol());
        // getStatus() must be non-null here, since toString is called on it.
        statusView.setText(transaction.getStatus().toString());
        responseView.setText(transaction.getResponseSummaryText());
        // The SSL row shows a yes or no string resource chosen by isSsl().
        sslView.setText(transaction.isSsl() ? R.string.chuck_yes : R.string.chuck_no);
        requestTimeView.setText(transaction.getRequestDateString());
        responseTimeView.setText(transaction.getResponseDateString());
        durationView.setText(transaction.getDurationString());
        requestSizeView.setText(transaction.getRequestSizeString());
        responseSizeView.setText(transaction.getResponseSizeString());
        totalSizeView.setText(transaction.getTotalSizeString());
    }
}
