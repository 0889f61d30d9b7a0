/*
 * Queries the report status of one group of the open-details list with a GET request when a report
 * row is tapped. It has the same shape as ReportTypeClickListener: it rereads the group at the
 * stored position, reaches the hosting screen through the adapter's listener, and uses the
 * screen's merchant code and presenter. The differences are the query URL, WxAuthModelConverter,
 * and a state check that runs before anything else.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;

import api.MerchantApi2;
import api.WxAuthModelConverter;
import api.GetRequestAdapter;

import app.presenter.MerchantQueryPresenter;
import app.presenter.WxAuthCallback;
import app.presenter.BankObserver;
import app.util.PrefsHelper;
import util.ShortToast;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.other.OpenWxandAlipayActivity;
import com.obvetor.changshua.merchants.ui.activity.other.OpenWxandAlipayActivity.ReportListenerImpl;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import app.request.GetRequest;
import io.reactivex.Observable;

/**
 * Handles a tap on one report row. Only rows in report state 3 trigger a query. Report types 1 and
 * 2 differ only in the reportType param and the observer. Any other type does
 * nothing.
 */
public class WxzfbReportClickListener extends BaseActivity.SingleClickListener {
    public final OpenWxzfbAdapter adapter;
    /**
     * Group index into adapter.openWxzfbList, fixed at creation. It is read on every tap, so the
     * list must still hold that index.
     */
    public final int position;

    public WxzfbReportClickListener(OpenWxzfbAdapter openWxzfbAdapter, int position) {
        this.adapter = openWxzfbAdapter;
        this.position = position;
    }

    @Override
    public void onSingleClick(View v) {
        // A row in any state other than 3 returns before its type, the listener or the merchant
        // code is examined.
        if (adapter.openWxzfbList.get(position).getReportState() != 3) {
            return;
        }
        if (adapter.openWxzfbList.get(position).getReportType() == 1) {
            // With a null adapter listener there is no screen to reach, so the tap does nothing.
            if (adapter.listener != null) {
                // The listener has to be a ReportListenerImpl for this cast to succeed.
                OpenWxandAlipayActivity activity = ((ReportListenerImpl) adapter.listener).activity;
                // An empty or null merchant code gives a toast with the merchant-number label and
                // null, and no request is sent.
                if (TextUtils.isEmpty(activity.merchantCode)) {
                    ShortToast.showToast(activity.activity, "商户号：null");
                } else {
                    // The presenter must be a MerchantQueryPresenter; WxAuthCallback passes the
                    // type-1 reply to it.
                    MerchantQueryPresenter presenter = (MerchantQueryPresenter) activity.presenter;
                    String merchantCode = activity.merchantCode;
                    String url = MerchantApi2.REPORT_QUERY_URL;
                    // The query sends merId and reportType=1 with the stored cookie header.
                    // WxAuthModelConverter parses the reply, and the type-1 observer passes it to
                    // the presenter.
                    GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(url)
                            .params("merId", merchantCode, new boolean[0]))
                            .params("reportType", 1, new boolean[0]))
                            .headers("cookie", PrefsHelper.getString("cookie")))
                            .converter(new WxAuthModelConverter());
                    ((Observable) GetRequestAdapter.adaptRequest(1, request))
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new WxAuthCallback(presenter));
                }
            }
        } else if (adapter.openWxzfbList.get(position).getReportType() == 2) {
            if (adapter.listener != null) {
                OpenWxandAlipayActivity activity = ((ReportListenerImpl) adapter.listener).activity;
                if (TextUtils.isEmpty(activity.merchantCode)) {
                    ShortToast.showToast(activity.activity, "商户号：null");
                } else {
                    // For type 2, the reply reaches the same presenter through BankObserver.
                    MerchantQueryPresenter presenter = (MerchantQueryPresenter) activity.presenter;
                    String merchantCode = activity.merchantCode;
                    String url = MerchantApi2.REPORT_QUERY_URL;
                    // Same query as type 1, but with reportType=2 and the type-2 observer.
                    GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(url)
                            .params("merId", merchantCode, new boolean[0]))
                            .params("reportType", 2, new boolean[0]))
                            .headers("cookie", PrefsHelper.getString("cookie")))
                            .converter(new WxAuthModelConverter());
                    ((Observable) GetRequestAdapter.adaptRequest(1, request))
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new BankObserver(presenter));
                }
            }
        }
    }
}
